/*
 * Jackson naming strategy that upper-cases every property name, whether it comes from a
 * constructor parameter, field, getter or setter. All four overrides share one body. Locale.ROOT
 * keeps the result the same under any default locale, such as one with Turkish dotted i. A null
 * default name becomes an empty string.
 */
package ai.cuddle.models.autosuggest

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.cfg.MapperConfig
import com.fasterxml.jackson.databind.introspect.AnnotatedField
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter
import java.util.Locale

class JacksonUpperCaseNamingStrategy: PropertyNamingStrategy() {
    override fun nameForConstructorParameter(
        config: MapperConfig<*>?,
        ctorParam: AnnotatedParameter?,
        defaultName: String?
    ): String {
        // Example: correlationID maps to CORRELATIONID, so a mapper using this strategy reads and
        // writes only that upper-case key.
        return defaultName?.uppercase(Locale.ROOT) ?: ""
    }

    override fun nameForField(
        config: MapperConfig<*>?,
        field: AnnotatedField?,
        defaultName: String?
    ): String {
        return defaultName?.uppercase(Locale.ROOT) ?: ""
    }

    override fun nameForGetterMethod(
        config: MapperConfig<*>?,
        method: AnnotatedMethod?,
        defaultName: String?
    ): String {
        return defaultName?.uppercase(Locale.ROOT) ?: ""
    }

    override fun nameForSetterMethod(
        config: MapperConfig<*>?,
        method: AnnotatedMethod?,
        defaultName: String?
    ): String {
        return defaultName?.uppercase(Locale.ROOT) ?: ""
    }
}
