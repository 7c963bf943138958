/*
 * Holds a mutable index paired with a ColumnSettings value.
 */
package ai.cuddle.fragments

import ai.cuddle.models.tableSettings.columnSettings.ColumnSettings

class DummyData(var index:Int, var columnSettings:ColumnSettings )
