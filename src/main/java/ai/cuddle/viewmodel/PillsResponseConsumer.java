/*
 * Converts answers from a pills query stream into updates on a PillsViewModel, filling its shared
 * domain object and pillsModel in place. An Answer either takes an error path that posts an
 * ErrorModel, or a success path that posts the model as next, copies the query, visualisation,
 * result JSON and pills into the domain, and then posts it as completed. A GroupResponseVO takes a
 * shorter path with the same posting order. Any exception while building is routed to the same
 * error handler used for stream errors.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.models.answer.Answer;
import ai.cuddle.models.answer.Query;
import ai.cuddle.models.answer.explore.GroupResponseVO;
import ai.cuddle.models.vo.ErrorModel;
import ai.cuddle.utils.Utility;

import com.annimon.stream.Stream;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.UUID;

public final class PillsResponseConsumer implements Consumer {
    /**
     * 0 handles emitted values, and any other value treats the emission as a Throwable.
     */
    public final int kind;
    public final PillsViewModel viewModel;

    public PillsResponseConsumer(PillsViewModel pillsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = pillsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                handleResponse(this.viewModel, obj);
                return;
            default:
                handleError(this.viewModel, (Throwable) obj);
                return;
        }
    }

    private static void handleResponse(PillsViewModel this_, Object obj) {
        // A null value, and any type other than Answer or GroupResponseVO, is ignored without a
        // post.
        if (obj == null) {
            return;
        }
        if (obj instanceof Answer) {
            Answer answer = (Answer) obj;
            try {
                // Each response gets a fresh random UUID as its document id, which also becomes
                // the id of the posted model or error.
                this_.domain.setDocumentId(UUID.randomUUID().toString());
                // When the answer carries an error, the result code is forced to 500 and only
                // postError runs, so postCompleted is skipped for that response.
                if (answer.getError() != null) {
                    LoggerUtility.logInfo(this_.tag, "Error found. Now setting error to answer domain");
                    this_.domain.setResultCode(500);
                    this_.domain.setError(answer.getError());
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setMessage(answer.getError().getDisplayMessage());
                    errorModel.setId(this_.domain.getDocumentId());
                    this_.postError(errorModel, this_);
                } else {
                    if (answer.getAnswer() != null) {
                        this_.pillsModel.setPillsDomain(this_.domain);
                        // postNext fires here, before the query, visualisation, pills and result
                        // fields below are set on the domain.
                        this_.postNext(this_.pillsModel, this_);
                        if (answer.getQuery() != null) {
                            this_.domain.setQuery(answer.getQuery());
                        }
                        if (answer.getAnswer().getVisualisation() != null) {
                            this_.domain.setVisualizationJson(Utility.getMapper()
                                    .writeValueAsString(answer.getAnswer().getVisualisation().getPreferredType()));
                            if (answer.getAnswer().getVisualisation().getMetadata() != null) {
                                this_.domain.setVisualizationMetadataJson(Utility.getMapper()
                                        .writeValueAsString(answer.getAnswer().getVisualisation().getMetadata()));
                            }
                        }
                        // Suggested pills go to mapOfPills and the others to otherMapOfPills. Each
                        // is replaced only when the answer supplies that list, so a missing list
                        // leaves whatever the domain held before.
                        if (answer.getAnswer().getPills() != null) {
                            if (answer.getAnswer().getPills().getSuggested() != null) {
                                ArrayList<Query> suggestedPills = new ArrayList<>();
                                Stream stream = Stream.of(answer.getAnswer().getPills().getSuggested());
                                while (stream.iterator().hasNext()) {
                                    suggestedPills.add((Query) stream.iterator().next());
                                }
                                this_.domain.setMapOfPills(suggestedPills);
                            }
                            if (answer.getAnswer().getPills().getOthers() != null) {
                                ArrayList<Query> otherPills = new ArrayList<>();
                                Stream stream = Stream.of(answer.getAnswer().getPills().getOthers());
                                while (stream.iterator().hasNext()) {
                                    otherPills.add((Query) stream.iterator().next());
                                }
                                this_.domain.setOtherMapOfPills(otherPills);
                            }
                        }
                        if (answer.getAnswer() != null) {
                            // An empty or missing result with code 200 marks the answer as big
                            // instead of storing JSON, and with any other code neither answerJson
                            // nor bigAnswer is set. For example, code 200 with an empty result
                            // gives bigAnswer true.
                            if (answer.getAnswer().getResult() != null && !answer.getAnswer().getResult().isEmpty()) {
                                this_.domain.setAnswerJson(Utility.getMapper()
                                        .writeValueAsString(answer.getAnswer().getResult()));
                            } else if (answer.getAnswer().getCode() == 200) {
                                // successful answer without inline result data
                                this_.domain.setBigAnswer(Boolean.TRUE);
                            }
                            this_.domain.setResponse(answer.getAnswer());
                            this_.domain.setResultCode(answer.getAnswer().getCode());
                            this_.domain.setDataTooLarge(answer.getAnswer().dataTooLarge());
                        }
                        this_.pillsModel.setId(this_.domain.getDocumentId());
                        this_.pillsModel.setPillsDomain(this_.domain);
                    }
                    // When a latest answer is present, its values are applied after the main
                    // answer's, so its visualisation, result JSON, pills and dataTooLarge flag
                    // overwrite those set above. The query, response and result code stay from the
                    // main answer.
                    if (answer.getLatestAnswer() != null) {
                        this_.domain.setLatestAnswer(answer.getLatestAnswer());
                        this_.domain.setDataTooLarge(answer.getLatestAnswer().getAnswer().dataTooLarge());
                        if (answer.getLatestAnswer().getAnswer().getVisualisation() != null) {
                            this_.domain.setVisualizationJson(Utility.getMapper()
                                    .writeValueAsString(answer.getLatestAnswer().getAnswer().getVisualisation().getPreferredType()));
                            if (answer.getLatestAnswer().getAnswer().getVisualisation().getMetadata() != null) {
                                this_.domain.setVisualizationMetadataJson(Utility.getMapper()
                                        .writeValueAsString(answer.getLatestAnswer().getAnswer().getVisualisation().getMetadata()));
                            }
                        }
                        if (answer.getLatestAnswer().getAnswer().getResult() != null
                                && !answer.getLatestAnswer().getAnswer().getResult().isEmpty()) {
                            this_.domain.setAnswerJson(Utility.getMapper()
                                    .writeValueAsString(answer.getLatestAnswer().getAnswer().getResult()));
                        } else if (answer.getLatestAnswer().getAnswer().getCode() == 200) {
                            this_.domain.setBigAnswer(Boolean.TRUE);
                        }
                        if (answer.getLatestAnswer().getAnswer().getPills() != null) {
                            if (answer.getLatestAnswer().getAnswer().getPills().getSuggested() != null) {
                                ArrayList<Query> suggestedPills = new ArrayList<>();
                                Stream stream = Stream.of(answer.getLatestAnswer().getAnswer().getPills().getSuggested());
                                while (stream.iterator().hasNext()) {
                                    suggestedPills.add((Query) stream.iterator().next());
                                }
                                this_.domain.setMapOfPills(suggestedPills);
                            }
                            if (answer.getLatestAnswer().getAnswer().getPills().getOthers() != null) {
                                ArrayList<Query> otherPills = new ArrayList<>();
                                Stream stream = Stream.of(answer.getLatestAnswer().getAnswer().getPills().getOthers());
                                while (stream.iterator().hasNext()) {
                                    otherPills.add((Query) stream.iterator().next());
                                }
                                this_.domain.setOtherMapOfPills(otherPills);
                            }
                        }
                    }
                    // Completion is posted whenever no error was reported, even when neither an
                    // answer nor a latest answer was present.
                    this_.postCompleted(this_.pillsModel, this_);
                }
            } catch (Exception e) {
                // A failure in any step above, such as JSON serialization, goes to handleError,
                // and the postNext already sent for this response is not withdrawn.
                e.printStackTrace();
                handleError(this_, e);
            }
        } else if (obj instanceof GroupResponseVO) {
            GroupResponseVO groupResponseVO = (GroupResponseVO) obj;
            this_.domain.setDocumentId(UUID.randomUUID().toString());
            this_.domain.setGroupResponseVO(groupResponseVO);
            this_.pillsModel.setId(this_.domain.getDocumentId());
            // Posts next before attaching the domain and completing, the same next-then-completed
            // order as the Answer path.
            this_.postNext(this_.pillsModel, this_);
            this_.pillsModel.setPillsDomain(this_.domain);
            this_.postCompleted(this_.pillsModel, this_);
        }
    }

    /**
     * Uses the throwable's localized message as the ErrorModel message, so the shown text is
     * whatever the exception carries, possibly null, and the id is left unset.
     */
    private static void handleError(PillsViewModel viewModel, Throwable error) {
        ErrorModel errorModel = new ErrorModel();
        errorModel.setMessage(error.getLocalizedMessage());
        viewModel.postError(errorModel, viewModel);
        LoggerUtility.logInfo(viewModel.tag, "Read observable error listening for pill " + error.getLocalizedMessage());
    }
}
