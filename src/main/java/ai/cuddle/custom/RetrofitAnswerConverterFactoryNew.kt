/*
 * Serializes Retrofit request bodies to JSON and reads JSON replies with one Jackson ObjectMapper,
 * choosing how an Object-typed reply is parsed from the query the latest request carried. The
 * request converter stores that query in the factory's shared query field, and the Object-typed
 * response converter reads it and clears it, so a request must be converted before its reply. The
 * stored query picks a Map, AlertResponse or GroupResponseVO reader. A Map reply has its answer
 * result removed when its declared size or the available memory calls for it, and is then rebuilt
 * as an Answer.
 */
package ai.cuddle.custom

import ai.cuddle.models.AnswerRequest
import ai.cuddle.models.ClickthroughRequest
import ai.cuddle.models.alert.AlertResponse
import ai.cuddle.models.answer.Answer
import ai.cuddle.models.answer.CATEGORY
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.explore.GroupResponseVO
import ai.cuddle.utils.Utility
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectReader
import com.fasterxml.jackson.databind.ObjectWriter
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Instances come only from create, so every converter made here uses the same mapper and the same
 * query field.
 */
class RetrofitAnswerConverterFactoryNew private constructor(val mapper: ObjectMapper) : Converter.Factory() {

    /**
     * Written by JacksonRequestBodyConverter and read then reset by RetrofitAnswerConverter. Null
     * means the next Object reply is read with the reader built from its declared type.
     */
    var query: Query? = null

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        // The writer is built from the declared parameter type, not the runtime class of the
        // value.
        val javaType = mapper.typeFactory.constructType(type)
        val writer = mapper.writerFor(javaType)
        return JacksonRequestBodyConverter<Any>(writer)
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val javaType = mapper.typeFactory.constructType(type)
        val reader = mapper.readerFor(javaType)
        if (type != Any::class.java) {
            // a reply of a declared type is read as that type; only an Object reply is read by the query it answers
            return Converter<ResponseBody, Any> { body -> body.use { reader.readValue<Any>(it.charStream()) } }
        }
        return RetrofitAnswerConverter<Any>(reader)
    }

    companion object {

        fun create(mapper: ObjectMapper): RetrofitAnswerConverterFactoryNew {
            return RetrofitAnswerConverterFactoryNew(mapper)
        }
    }

    internal inner class JacksonRequestBodyConverter<T> internal constructor(private val writer: ObjectWriter) : Converter<T, RequestBody> {
        /**
         * Parsed once per converter, so every body is sent as UTF-8 JSON.
         */
        private val MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")

        override fun convert(value: T): RequestBody
        {
            // Only these three request kinds store a query. Any other body leaves the previously
            // stored query in place for the next reply.
            if (value is AnswerRequest) {
                query = value.query
            } else if (value is Query) {
                query = value
            } else if (value is ClickthroughRequest) {
                query = value.query
            }
            val bytes = writer.writeValueAsBytes(value)
            return RequestBody.create(MEDIA_TYPE, bytes)
        }
    }

    internal inner class RetrofitAnswerConverter<T>(private val reader: ObjectReader) : Converter<ResponseBody, T?> {
        /**
         * These keys locate answer.result, answer.resultMetadata.size, and the same pair under
         * answer.latestAnswer.answer.
         */
        val resultKey = "result"
        val resultMetadataKey = "resultMetadata"
        val sizeKey = "size"
        val latestAnswerKey = "latestAnswer"
        val answerKey = "answer"

        override fun convert(value: ResponseBody): T?
        {
                    try
                    {
                    val stream = value.charStream()
                    // the query a request sent is read with its reply only
                    val replyReader = query?.let { query ->
                            when {
                                // Data-retrieval queries are read as a plain Map, which sends them
                                // through the trimming and Answer rebuild below. Diagnostic
                                // queries become AlertResponse, and every other category becomes
                                // GroupResponseVO.
                                query.category == CATEGORY.QUERY_DATA_RETRIEVAL -> {
                                    val javaType = mapper.typeFactory.constructType(Map::class.java)
                                    mapper.readerFor(javaType)
                                }

                                query.category == CATEGORY.DIAGNOSTIC_DATA_RETRIEVAL -> {
                                    val javaType = mapper.typeFactory.constructType(AlertResponse::class.java)
                                    mapper.readerFor(javaType)
                                }

                                else -> {
                                    val javaType = mapper.typeFactory.constructType(GroupResponseVO::class.java)
                                    mapper.readerFor(javaType)
                                }
                            }
                        } ?: reader
                    // The query is reset before parsing, so a read that throws still leaves no
                    // query for the next reply.
                    query = null
                       val Response = replyReader.readValue<T>(stream)

                        // Only a Map result is trimmed and rebuilt. AlertResponse, GroupResponseVO
                        // or other results are returned as read.
                        if(Response is Map<*,*> ){
                                val list = Response as Map<*,*>
                                var answer: MutableMap<String, Any?>?
                                var allowedMemory = 0.0
                                // This first block trims answer.result. It runs only when both
                                // result and resultMetadata are present, and a missing size leaves
                                // allowedMemory at 0.0.
                                if (list[answerKey] != null) {
                                    val answerMap = list[answerKey] as Map<*, *>
                                    if (answerMap[resultKey] != null) {
                                        val resultMetadata = list[answerKey] as Map<*, *>
                                        if (resultMetadata[resultMetadataKey] != null) {
                                            val metadata = list[answerKey] as Map<*, *>
                                            val retMeta2 = metadata[resultMetadataKey] as Map<*, *>
                                            if (retMeta2[sizeKey] != null) {
                                                val answerMap = list[answerKey] as Map<*, *>
                                                val resultMetadataMap = answerMap[resultMetadataKey] as Map<*, *>
                                                // The Int is divided by 1048576 before conversion,
                                                // so a size of 5242880 gives 5.0. Any size under
                                                // 1048576 gives 0.0, which turns off the size test
                                                // and leaves only the low-availability test.
                                                allowedMemory = (resultMetadataMap[sizeKey] as Int / (1024*1024)).toDouble()
                                            }
                                            val availMemory = Utility.availableMemory()
                                            // For example, with allowedMemory 5.0 and
                                            // availableMemory returning 3, the result entry is
                                            // removed. Any availability below 20 removes it
                                            // whatever the size.
                                            if ((allowedMemory != 0.0 && allowedMemory > availMemory) || availMemory < 20) {
                                                @Suppress("UNCHECKED_CAST")
                                                answer = list[answerKey] as MutableMap<String, Any?>?
                                                answer?.remove(resultKey)
                                            }
                                        }
                                    }
                                }
                                // This second block does the same for answer.latestAnswer.answer.
                                // If that answer has no size, allowedMemory keeps the value set by
                                // the first block, so the first answer's size can decide this
                                // removal.
                                if (list[answerKey] != null) {
                                    val answerMap = list[answerKey] as Map<*, *>
                                    if (answerMap[latestAnswerKey] != null) {
                                        val resultLatestAnswer = list[answerKey] as Map<*, *>
                                        val latestAnswerMap = resultLatestAnswer[latestAnswerKey] as Map<*, *>
                                        if (latestAnswerMap[answerKey] != null) {
                                            val latestAnswerAnswerMap = list[answerKey] as Map<*, *>
                                            val latestAnswerAnswerMapMap = latestAnswerAnswerMap[latestAnswerKey] as Map<*, *>
                                            val latestAnswerAnswerResultMetadataMap = latestAnswerAnswerMapMap[answerKey] as Map<*, *>
                                            // resultMetadata may be absent here. The ?. call then
                                            // yields null, which skips the size but still runs the
                                            // availability test.
                                            if ((latestAnswerAnswerResultMetadataMap[resultMetadataKey] as Map<*, *>?)?.get(sizeKey) != null) {
                                                val latestAnswerAnswerResultMetadataMap = list[answerKey] as Map<*, *>
                                                val latestAnswerAnswerResultMetadataMapMap = latestAnswerAnswerResultMetadataMap[latestAnswerKey] as Map<*, *>
                                                val answer1 = latestAnswerAnswerResultMetadataMapMap[answerKey] as Map<*, *>
                                                val metadataMap = answer1[resultMetadataKey] as Map<*, *>
                                                allowedMemory = (metadataMap[sizeKey] as Int / (1024*1024)).toDouble()
                                            }
                                            val availMemory = Utility.availableMemory()
                                            if (allowedMemory != 0.0 && allowedMemory > availMemory || availMemory < 20) {
                                                val latestAnswerAnswerMap = list[answerKey] as Map<*, *>
                                                val latestAnswerAnswerMapMap = latestAnswerAnswerMap[latestAnswerKey] as Map<*, *>
                                                @Suppress("UNCHECKED_CAST")
                                                answer = latestAnswerAnswerMapMap[answerKey] as MutableMap<String, Any?>
                                                answer?.remove(resultKey)
                                            }
                                        }
                                    }
                                }

                                // The trimmed map is written to a string and read back with
                                // Utility.jsonMapper(), so the returned Answer reflects any
                                // removed result entries.
                                @Suppress("UNCHECKED_CAST")
                                return Utility.jsonMapper().readValue(Utility.jsonMapper().writeValueAsString(Response), Answer::class.java) as T
                            }
                            return Response
                    }
                    finally
                    {
                     // The body is closed whether parsing returns or throws.
                     value.close()
                    }
        }
    }


}
