/*
 * Declares the single endpoint, which posts a QuestionnaireRequest as a Gson-serialized body and
 * expects a JSON array back.
 */
package com.bravirio.simpatiapp.http;

import com.bravirio.simpatiapp.http.model.request.QuestionnaireRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiSomasi {
    @POST("/simpati.api/add.php")
    Call<List<Object>> postAnswer(@Body QuestionnaireRequest questionnaireRequest);
}
