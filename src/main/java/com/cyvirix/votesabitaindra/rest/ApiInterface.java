/*
 * Declares the HTTP endpoints the app calls for login, sign-up, licence-key requests and checks,
 * listing constituencies and candidates, voting, password reset and candidate posts. Each method
 * returns an unexecuted Retrofit Call; the caller must execute or enqueue it, and the response
 * body is parsed into the named model class. POST methods send form-url-encoded fields whose names
 * must match the server's parameters exactly as spelled here, such as liscenceKey and lisencekey.
 * Paths are relative and resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.cyvirix.votesabitaindra.rest;

import com.cyvirix.votesabitaindra.model.ResActivation;
import com.cyvirix.votesabitaindra.model.ResGetCandidates;
import com.cyvirix.votesabitaindra.model.ResGetConstituency;
import com.cyvirix.votesabitaindra.model.ResGetPosts;
import com.cyvirix.votesabitaindra.model.Result;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations, so editing a path or field name
 * changes the request sent.
 */
public interface ApiInterface {

    //User login
    @FormUrlEncoded
    @POST("login.php?")
    Call<Result> userLogin(@Field("phone") String phone,
                         @Field("password") String password);

    //Get All Constituency
    @GET("constituency.php?")
    Call<ResGetConstituency> getConstituencies();

    //Get all candidates
    @GET("allCandidates.php?")
    Call<ResGetCandidates> getAllCandidates();

    //Get Candidates list by specific contituency
    @FormUrlEncoded
    @POST("candidates.php?")
    Call<ResGetCandidates> getCandidates(@Field("constituency") String constituency,
                                         @Field("liscenceKey") String liscenceKey);

    /* Sign Up
    name,phone,password,email
     */
    @FormUrlEncoded
    @POST("signup.php?")
    Call<Result> userSignUp(@Field("name") String name, @Field("phone") String phone, @Field("password") String password, @Field("email") String email);


    //Request For Key

    @FormUrlEncoded
    @POST("keyRequest.php?")
    Call<Result> requestKey(@Field("androidDeviceId") String androidDeviceId, @Field("name") String name,
                            @Field("mobile") String mobile, @Field("email") String email, @Field("details") String details);

    //Verify licence key for this device
    @FormUrlEncoded
    @POST("liscenceKey.php?")
    Call<ResActivation> verifyLisence(@Field("androidDeviceId") String del_id, @Field("lisencekey") String desc_id);


    /*  Vote for Candidate
    constituencyId/candidateId/vote/device_id
     */

    @FormUrlEncoded
    @POST("voting.php?")
    Call<Result> voteCandidate(@Field("constituencyId") String constituencyId, @Field("candidateId") String candidateId,
                        @Field("vote") String vote, @Field("device_id") String deviceId);

    


    //Password Reset

    @FormUrlEncoded
    @POST("forgotPassword.php?")
    Call<Result> resetPassword(@Field("rollno") String rollno);

    /**
     * The candidate id goes in a POST form body, not the query string, and the reply parses into
     * ResGetPosts.
     */
    @FormUrlEncoded
    @POST("posts.php?")
    Call<ResGetPosts> getPosts(@Field("candidateId") String candidateId);

}
