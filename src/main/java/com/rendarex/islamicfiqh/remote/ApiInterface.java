/*
 * Declares the backend REST endpoints for Retrofit. ApiClient or ApiClientV2 turns the interface
 * into an implementation, and each path is resolved against that client's base URL. Every method
 * returns an RxJava Observable or Single of a Retrofit Response, so callers get the HTTP status
 * and error body as well as the Gson-parsed payload, and must check success themselves. The caller
 * passes the login token per call in the Authorization header and the display language in APILang,
 * while fixed headers come from @Headers. Many payloads arrive as a LinkedTreeMap keyed by string,
 * and the caller picks the wrapped value by key.
 */
package com.rendarex.islamicfiqh.remote;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.model.Answer;
import com.rendarex.islamicfiqh.model.Author;
import com.rendarex.islamicfiqh.model.Country;
import com.rendarex.islamicfiqh.model.Dashboard;
import com.rendarex.islamicfiqh.model.Exam;
import com.rendarex.islamicfiqh.model.FAQ;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.model.Language;
import com.rendarex.islamicfiqh.model.Lesson;
import com.rendarex.islamicfiqh.model.Level;
import com.rendarex.islamicfiqh.model.PassedUser;
import com.rendarex.islamicfiqh.model.Quiz;
import com.rendarex.islamicfiqh.model.QuizResult;
import com.rendarex.islamicfiqh.model.Religion;
import com.rendarex.islamicfiqh.model.SearchItem;
import com.rendarex.islamicfiqh.model.User;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Countries, languages and religions need only the API key and language, with no Authorization
     * token, so they can be called before login; each returns string keys mapped to lists.
     */
    @Headers("APIKEY:YOUR_API_KEY")
    @GET("countries")
    Observable<Response<LinkedTreeMap<String, ArrayList<Country>>>> getCountries(@Header("APILang") String lang);

    @Headers("APIKEY:YOUR_API_KEY")
    @GET("languages")
    Observable<Response<LinkedTreeMap<String, ArrayList<Language>>>> getLanguages(@Header("APILang") String lang);

    @Headers("APIKEY:YOUR_API_KEY")
    @GET("religions")
    Observable<Response<LinkedTreeMap<String, ArrayList<Religion>>>> getReligions(@Header("APILang") String lang);

    @FormUrlEncoded
    @Headers({"X-Requested-With:XMLHttpRequest","APIKEY:YOUR_API_KEY"})
    @POST("users/register")
    Observable<Response<AuthResponse>> register(@Query("email") String email, @Field("password") String password,
                                                @Field("password_confirmation") String passwordConfirmation, @Query("device_type") String deviceType,
                                                @Query("mobile_token") String mobileToken, @Query("first_name") String firstName,
                                                @Query("last_name") String lastName, @Header("APILang") String lang);

    /**
     * Same split as register: the password goes in the body and the rest as query parameters. The
     * result map wraps the logged-in User.
     */
    @FormUrlEncoded
    @Headers("APIKEY:YOUR_API_KEY")
    @POST("users/login")
    Observable<Response<LinkedTreeMap<String, User>>> login(@Query("email") String email, @Field("password") String password,
                                                  @Query("device_type") String deviceType, @Query("mobile_token") String mobileToken, @Header("APILang") String lang);

    /**
     * Sends no body parameters, and the email travels only in the query. Response<Object> leaves
     * the body as whatever Gson builds from the JSON, such as maps, lists, strings and doubles.
     */
    @Headers({"X-Requested-With:XMLHttpRequest","APIKEY:YOUR_API_KEY"})
    @POST("users/reset-password")
    Observable<Response<Object>> resetPassword(@Query("email") String email, @Header("APILang") String lang);


    /**
     * type fills one path segment; a slash inside it is percent-encoded rather than starting a new
     * segment.
     */
    @Headers("APIKEY:YOUR_API_KEY")
    @GET("items/item-of-week/{type}")
    Observable<Response<LinkedTreeMap<String, Item>>> getItemOfWeek(@Path("type") String type, @Header("Authorization") String authToken, @Header("APILang") String lang);


    /**
     * maxCount sets the page size in the path and page the page number in the query, and a null
     * title is left out of the URL entirely. The payload is an untyped map, so callers cast its
     * entries.
     */
    @GET("items/{type}/{maxCount}")
    @Headers("APIKEY:YOUR_API_KEY")
    Observable<Response<LinkedTreeMap<String,Object>>> getItems(@Path("type") String type,
                                                                       @Path("maxCount") int maxCount,
                                                                       @Query("page") int pageNumber, @Query("title") String title, @Header("Authorization") String authToken, @Header("APILang") String lang);
    /**
     * Has one segment after items where getItems has two, so the two paths do not collide. The int
     * id is always sent.
     */
    @GET("items/{id}")
    @Headers("APIKEY:YOUR_API_KEY")
    Observable<Response<LinkedTreeMap<String, Item>>> getItemById( @Header("Authorization") String authToken, @Path("id") int id,@Header("APILang") String lang);



    /**
     * Paging here uses the query name pageNum, unlike the name page used by getItems and
     * getFavouriteItems. Retrofit keeps the trailing slash in the path.
     */
    @GET("items/popular/{type}/{MAX_COUNT}/")
    @Headers("APIKEY:YOUR_API_KEY")
    Observable<Response<LinkedTreeMap<String, ArrayList<Item>>>> getMostPopularItem(@Path("type") String type,
                                                                                          @Path("MAX_COUNT") int maxCount,
                                                                                          @Query("pageNum") int pageNumber, @Header("Authorization") String authToken, @Header("APILang") String lang);

    /**
     * The count comes before the type in this path, the reverse of getItems, and page is a query
     * parameter.
     */
    @GET("items/favourites/{maxCount}/{type}")
    @Headers("APIKEY:YOUR_API_KEY")
    Observable<Response<LinkedTreeMap<String, Object>>> getFavouriteItems(@Path("maxCount") int maxCount,
                                                                                 @Path("type") String type,
                                                                                 @Query("page") int pageNumber, @Header("Authorization") String authToken, @Header("APILang") String lang);


    /**
     * A POST whose item id and type travel as query parameters. removeItemFromFavourite takes the
     * same arguments against its own path.
     */
    @Headers({"X-Requested-With:XMLHttpRequest","APIKEY:YOUR_API_KEY"})
    @POST("items/add-to-favourite")
    Observable<Response<Object>> addItemToFavourite(@Query("item_id") int itemId,
                                                            @Header("Authorization") String authToken,
                                                            @Query("type") String type, @Header("APILang") String lang);

    /**
     * All three values are required path segments.
     */
    @GET("items/related/{item_id}/{type}/{max_count}")
    @Headers("APIKEY:YOUR_API_KEY")
    Observable<Response<LinkedTreeMap<String, ArrayList<Item>>>> getRelatedItems(@Path("item_id") int item_id,
                                                                                       @Path("type") String type,
                                                                                       @Path("max_count") int maxCount,
                                                                                       @Header("Authorization") String authToken, @Header("APILang") String lang);

    @Headers({"X-Requested-With:XMLHttpRequest","APIKEY:YOUR_API_KEY"})
    @POST("items/remove-from-favourite")
    Observable<Response<Object>> removeItemFromFavourite(@Query("item_id") int itemId,
                                                                 @Header("Authorization") String authToken,
                                                                 @Query("type") String type, @Header("APILang") String lang);

    /**
     * Two overloads share the users/profile/{id} path, and Java picks this one by its argument
     * list, which has no passwords. This version is not form encoded and sends every field as a
     * query parameter, dropping any null value from the URL. Its body is parsed directly as User,
     * not as a keyed map.
     */
    @Headers({"X-Requested-With:XMLHttpRequest","APIKEY:YOUR_API_KEY"})
    @POST("users/profile/{id}")
    Observable<Response<User>> editUserprofile(@Path("id") int userId, @Query("first_name") String firstName,
                                               @Query("last_name") String lastName, @Query("email") String email,
                                               @Query("gender") String gender, @Query("birth_date") String nirth_date,
                                               @Query("language_id") String language_id, @Query("country") String country,
                                               @Query("province_id") String province_id, @Query("religion_id") String religion_id, @Header("Authorization") String authToken, @Header("APILang") String lang);

    /**
     * This form-encoded overload adds password and password_confirmation to the body and expects
     * the User wrapped in a keyed map. In the parameter list, authToken sits between the two
     * password fields.
     */
    @FormUrlEncoded
    @Headers({"X-Requested-With:XMLHttpRequest","APIKEY:YOUR_API_KEY"})
    @POST("users/profile/{id}")
    Observable<Response<LinkedTreeMap<String, User>>> editUserprofile(@Path("id") int userId, @Query("first_name") String firstName,
                                                            @Query("last_name") String lastName, @Query("email") String email,
                                                            @Query("gender") String gender, @Query("birth_date") String nirth_date,
                                                            @Query("language_id") String language_id, @Query("country") String country,
                                                            @Query("province_id") String province_id, @Query("religion_id") String religion_id,
                                                                      @Field("password") String password, @Header("Authorization") String authToken,
                                                                      @Field("password_confirmation") String passwordConfirmation, @Header("APILang") String lang);

    /**
     * The token alone identifies whose profile is returned.
     */
    @GET("users/profile")
    @Headers({"X-Requested-With:XMLHttpRequest","APIKEY:YOUR_API_KEY"})
    Observable<Response<LinkedTreeMap<String, User>>> profile(@Header("Authorization") String authToken, @Header("APILang") String lang);


    /**
     * The current, new and confirmation passwords all travel in the form body, none in the URL.
     */
    @FormUrlEncoded
    @Headers("APIKEY:YOUR_API_KEY")
    @POST("users/update-password")
    Observable<Response<Object>> updatePassword(@Field("current_password") String currentPassword,
                                                     @Field("password") String password,
                                                     @Field("password_confirmation") String passwordConfirmation,
                                                     @Header("Authorization") String authToken, @Header("APILang") String lang);

    /**
     * provider picks the path segment. Unlike the Observable-based login, this returns a Single,
     * so it emits one result or one error.
     */
    @Headers("APIKEY:YOUR_API_KEY")
    @POST("users/socail-auth/{provider}")
    Single<Response<LinkedTreeMap<String, User>>> loginUsingSocialAccount(@Path("provider") String  provider,
                                                                          @Query("social_token") String socialToken,
                                                                          @Query("device_type") String deviceType,
                                                                          @Query("mobile_token") String mobileToken, @Header("APILang") String lang);

    /**
     * Same endpoint as loginUsingSocialAccount with an extra secret_token query parameter; both
     * return the user inside a keyed map.
     */
    @Headers("APIKEY:YOUR_API_KEY")
    @POST("users/socail-auth/{provider}")
    Single<Response<LinkedTreeMap<String, User>>> loginUsingTwitterAccount(@Path("provider") String  provider,
                                                                @Query("social_token") String socialToken,
                                                                @Query("secret_token") String secretToken,
                                                                @Query("device_type") String deviceType,
                                                                @Query("mobile_token") String mobileToken, @Header("APILang") String lang);



    /**
     * The reply is a plain JSON array parsed as a list, with no wrapping map.
     */
    @GET("faqs")
    @Headers({"APIKEY:YOUR_API_KEY"})
    Single<Response<List<FAQ>>> getFAQS(@Header("APILang") String lang);


    @GET("items/search/{type}/{maxCount}")
    @Headers("APIKEY:YOUR_API_KEY")
    Single<Response<List<SearchItem>>> searchItems(@Path("maxCount") int maxCount,
                                                          @Path("type") String type,
                                                          @Query("title") String text, @Header("Authorization") String authToken, @Header("APILang") String lang);


    /**
     * Sends no Authorization header, only the API key and language.
     */
    @GET("authors/{id}")
    @Headers("APIKEY:YOUR_API_KEY")
    Observable<Response<LinkedTreeMap<String, Author>>> getAuthorData(@Path("id") int authorId, @Header("APILang") String lang);



    //====== Exams ======//
    @GET("exams/all-exams/{max_count}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<List<Exam>>> getExams(@Header("Authorization") String authToken,
                                          @Header("APILang") String lang,
                                          @Path("max_count") Integer maxCount);

    /**
     * Exam endpoints send X-Requested-With instead of the API key and depend on the Authorization
     * token. Retrofit rejects a null Integer path value with an IllegalArgumentException when
     * building the request, so exam_id must be set.
     */
    @GET("exams/{exam_id}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<Exam>> getExam(@Header("Authorization") String authToken,
                                          @Header("APILang") String lang,
                                          @Path("exam_id") Integer exam_id);

    /**
     * Needs only the API key and language, with no token.
     */
    @GET("exams/honor-list")
    @Headers({"APIKEY:YOUR_API_KEY"})
    Single<Response<List<HonorListResponse>>> getHonorList(@Header("APILang") String lang);

    /**
     * Parsed into PassedExamsResponse rather than a bare list.
     */
    @GET("exams/passed-exams/{maxCount}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<PassedExamsResponse>> getPassedExams(@Header("Authorization") String authToken,
                                                         @Header("APILang") String lang,
                                                         @Path("maxCount") Integer maxCount);

    /**
     * Public like getHonorList; maxCount in the path bounds the list size.
     */
    @GET("exams/passed-users/{max_count}")
    @Headers({"APIKEY:YOUR_API_KEY"})
    Single<Response<List<PassedUser>>> getPassedUsers(@Header("APILang") String lang,
                                                      @Path("max_count") Integer maxCount);

    /**
     * A GET, so starting an exam sends no body; the reply is parsed as StartExamResponse.
     */
    @GET("exams/start-exam/{exam_id}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<StartExamResponse>> startExam(@Header("Authorization") String authToken,
                                                  @Header("APILang") String lang,
                                                  @Path("exam_id") Integer examId);

    /**
     * Each entry of answers becomes its own form field next to time_ended. Retrofit rejects a null
     * key or value in the map, while a null time_ended is simply left out.
     */
    @FormUrlEncoded
    @POST("exams/submit-exam/{exam_id}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<SubmitExamResponse>> submitExam(@Header("Authorization") String authToken,
                                               @Header("APILang") String lang,
                                               @Path("exam_id") Integer examId,
                                               @FieldMap Map<String, String> answers,
                                               @Field("time_ended") Integer time_ended);

    /**
     * Answers arrive as lists keyed by string inside a map.
     */
    @GET("exams/exam-answers/{exam_id}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<LinkedTreeMap<String, List<Answer>>>> getExamAnswers(@Header("Authorization") String authToken,
                                                                         @Header("APILang") String lang,
                                                                         @Path("exam_id") Integer examId);

    /**
     * The result body is parsed into ExamResultResponse.
     */
    @GET("exams/exam-result/{exam_id}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<ExamResultResponse>> getExamResult(@Header("Authorization") String authToken,
                                                       @Header("APILang") String lang,
                                                       @Path("exam_id") Integer examId);
/*** Badges ***/
    @GET("badges/my-badges/{maxCount}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<BadgesResponse>> getMyBadges(@Header("Authorization") String authToken,
                                                 @Header("APILang") String lang,
                                                 @Path("maxCount") Integer maxCount);

    /**
     * Shares BadgesResponse with getMyBadges, so both calls parse into one model.
     */
    @GET("badges/closed-badges/{maxCount}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<BadgesResponse>> getClosedBadges(@Header("Authorization") String authToken,
                                                 @Header("APILang") String lang,
                                                 @Path("maxCount") Integer maxCount);
/*** Gifts ***/
    @GET("gifts/my-gifts/{maxCount}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<GiftsResponse>> getMyGifts(@Header("Authorization") String authToken,
                                                 @Header("APILang") String lang,
                                                 @Path("maxCount") Integer maxCount);

    /**
     * Like getClosedBadges, it reuses the response type of its sibling, getMyGifts.
     */
    @GET("gifts/closed-gifts/{maxCount}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<GiftsResponse>> getClosedGifts(@Header("Authorization") String authToken,
                                                   @Header("APILang") String lang,
                                                   @Path("maxCount") Integer maxCount);
    //====== Quizes ======//
    @GET("quizzes/all-quizzes/{maxCount}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<QuizzesResponse>> getQuizzes(@Header("Authorization") String authToken,
                                                 @Header("APILang") String lang,
                                                 @Path("maxCount") Integer maxCount);

    /**
     * A single quiz comes wrapped in a keyed map, unlike getExam, which parses the Exam directly.
     */
    @GET("quizzes/{id}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<LinkedTreeMap<String, Quiz>>> getQuiz(@Header("Authorization") String authToken,
                                                          @Header("APILang") String lang,
                                                          @Path("id") Integer quiz_id);

    /**
     * Reuses SubmitExamResponse for the reply. Unlike submitExam, it sends no time_ended field,
     * only the answer map entries.
     */
    @FormUrlEncoded
    @POST("quizzes/submit-quiz/{id}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<SubmitExamResponse>> submitQuiz(@Header("Authorization") String authToken,
                                                    @Header("APILang") String lang,
                                                    @Path("id") Integer quiz_id,
                                                    @FieldMap Map<String, String> answers);

    /**
     * The path uses quiz-answer in the singular, unlike exam-answers; the answers again come as
     * lists keyed by string.
     */
    @GET("quizzes/quiz-answer/{id}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<LinkedTreeMap<String, List<Answer>>>> getQuizAnswers(@Header("Authorization") String authToken,
                                                                         @Header("APILang") String lang,
                                                                         @Path("id") Integer quiz_id);

    /**
     * The result parses directly into QuizResult, with no keyed wrapper.
     */
    @GET("quizzes/quiz-result/{id}")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<QuizResult>> getQuizResult(@Header("Authorization") String authToken,
                                               @Header("APILang") String lang,
                                               @Path("id") Integer quiz_id);
    //====== Lessons ======//
    @GET("lessons/get-one-lesson/{lesson_id}")
    @Headers({"APIKEY:YOUR_API_KEY"})
    Single<Response<Lesson>> getLesson(@Header("Authorization") String authToken,
                                       @Header("APILang") String lang,
                                       @Path("lesson_id") Integer lesson_id);
    //====== Levels ======//
    @GET("levels")
    @Headers({"APIKEY:YOUR_API_KEY"})
    Single<Response<List<Level>>> getLevels(@Header("Authorization") String authToken,
                                                       @Header("APILang") String lang);

    /**
     * Level and lesson lookups send both the API key and the Authorization token.
     */
    @GET("levels/get-one-level/{level_id}")
    @Headers({"APIKEY:YOUR_API_KEY"})
    Single<Response<Level>> getLevel(@Header("Authorization") String authToken,
                                    @Header("APILang") String lang,
                                    @Path("level_id") Integer level_id);
    //========== logout ================//
    @FormUrlEncoded
    @POST("users/logout")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<Object>> logout(@Header("Authorization") String authToken,
                                    @Header("APILang") String lang,
                                    @Field("mobile_token") String mobile_token);

    //==== Dashboard ====//
    @GET("users/dashboard")
    @Headers({"X-Requested-With:XMLHttpRequest"})
    Single<Response<Dashboard>> getDashboard(@Header("Authorization") String authToken,
                                             @Header("APILang") String lang);
}
