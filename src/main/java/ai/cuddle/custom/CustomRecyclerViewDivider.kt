package ai.cuddle.custom

/** The list divider decoration under the name the explore lists use. */
typealias CustomRecyclerViewDivider = DividerDecorator
