package ai.cuddle.service;

import ai.cuddle.models.analysis.analysislist.AnalysisListResponse;
import ai.cuddle.models.analysis.status.AutoAnalysisStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Suspend-style endpoints. Retrofit detects the trailing Continuation parameter. The Object return
 * carries either the result or the coroutine suspension marker, so callers use these from Kotlin
 * coroutines.
 */
public interface IAutoAnalysisService {

    /**
     * This method can be used for getting list of analysis.
     * <p>
     * The page number and page size are set with the 'page' and 'size' query params.
     *
     * @param userID       the user whose analyses are listed
     * @param page         page number
     * @param size         page size
     * @param orderBy      this is the key to be used for sorting the result
     * @param isDesc       indicates the flag to tell if the sort should be descending order
     * @param status       indicates the status flag to filter on
     * @param text         string to search for to filter
     * @param read_status  read status to filter on
     * @param continuation continuation field
     * @return List of analysis
     */
    @Nullable
    @Headers({"Accept: application/json"})
    @GET("/nodeserver/autoanalysis/{userID}/all")
    Object getAnalysisList(@NotNull @Path("userID") String userID,
                           @Query("page") int page,
                           @Query("size") int size,
                           @NotNull @Query("order_by") String orderBy,
                           @Query("is_desc") boolean isDesc,
                           @Nullable @Query("status") String status,
                           @Nullable @Query("text") String text,
                           @Nullable @Query("read_status") String read_status,
                           @NotNull Continuation<? super AnalysisListResponse> continuation);

    /**
     * This method can be used for knowing analysis enabled/disabled status.
     *
     * @param userID       specify userID
     * @param continuation continuation field
     * @return the auto analysis status
     */
    @Nullable
    @GET("/nodeserver/autoanalysis/{userID}/status")
    @Headers({"Accept: application/json"})
    Object getAutoAnalysisStatus(@NotNull @Path("userID") String userID, @NotNull Continuation<? super AutoAnalysisStatus> continuation);

    /**
     * This method can be used for deleting particular analysis
     *
     * @param analysisID   specify analysis ID to delete
     * @param userID       specify userID
     * @param continuation continuation field
     */
    @Nullable
    @DELETE("/nodeserver/autoanalysis/{analysisID}")
    @Headers({"Accept: application/json"})
    Object deleteAnalysis(@NotNull @Path("analysisID") String analysisID, @NotNull @Query("user_id") String userID,
                          @NotNull Continuation<? super Unit> continuation);

    /**
     * Holds no members.
     */
    final class DefaultImpls {
    }
}
