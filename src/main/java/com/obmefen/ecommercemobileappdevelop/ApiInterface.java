/*
 * Retrofit declaration of one form-encoded POST to the Registration endpoint, where the five
 * arguments become form fields and the reply is converted to ModelClass.
 */
package com.obmefen.ecommercemobileappdevelop;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
   @POST("/webapi.asmx/Registration")
   Call<ModelClass> registration(
         @Field("name") String name,
         @Field("email") String email,
         @Field("password") String password,
         @Field("mobile") String mobile,
         @Field("Address") String address
   );
}
