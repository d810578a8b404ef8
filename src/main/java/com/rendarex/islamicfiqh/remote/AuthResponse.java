package com.rendarex.islamicfiqh.remote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a registration reply. On 422 each key lists the messages for that form field, e.g.
 * {"email": ["The email has already been taken."]}; a field without errors is absent.
 */
public class AuthResponse {
    @SerializedName("first_name")
    private List<String> first_name;
    @SerializedName("last_name")
    private List<String> last_name;
    @SerializedName("email")
    private List<String> email;
    @SerializedName("password")
    private List<String> password;

    public List<String> getFirst_name() {
        return first_name;
    }

    public List<String> getLast_name() {
        return last_name;
    }

    public List<String> getEmail() {
        return email;
    }

    public List<String> getPassword() {
        return password;
    }
}
