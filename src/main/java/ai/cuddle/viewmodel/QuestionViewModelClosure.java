/*
 * Gson type token capturing List<Query> so a JSON array can be parsed into typed Query objects.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.models.answer.Query;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class QuestionViewModelClosure extends TypeToken<List<Query>> {
}
