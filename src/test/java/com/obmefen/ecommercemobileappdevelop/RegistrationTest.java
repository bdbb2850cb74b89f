/*
 * Calls the registration endpoint twice through Retrofit with Gson, and expects each answer to map
 * to a ModelClass that carries the sent name. The second answer's cid must be one higher than the
 * first.
 */
package com.obmefen.ecommercemobileappdevelop;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegistrationTest extends ShopTestCase {

    @Test
    public void registrationReachesTheServerAndAnswersAModelClass() throws Exception {
        ApiInterface api = new Retrofit.Builder().baseUrl("https://www.grocery-api.example/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);

        ModelClass ann = api.registration("Ann", "ann@example.com", "secret", "5550100", "1 Main St").execute().body();
        ModelClass bob = api.registration("Bob", "bob@example.com", "secret", "5550101", "2 Main St").execute().body();
        assertEquals("Ann", ann.getName());
        assertEquals("Bob", bob.getName());
        // The check compares the two answers with each other, so it holds however many
        // registrations the running server has already numbered.
        assertEquals(ann.getCid() + 1, bob.getCid());
    }
}
