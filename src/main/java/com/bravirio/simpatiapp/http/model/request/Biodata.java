/*
 * Carries a person's details as strings under snake_case JSON keys for Gson. It has plain getters
 * and setters and no format checks, so dates and age keep whatever text the caller sets.
 */
package com.bravirio.simpatiapp.http.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Biodata {

    @Expose
    @SerializedName("full_name")
    private String fullName;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("dob_child")
    private String dobChild;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("marital_status")
    private String maritalStatus;
    @Expose
    @SerializedName("job")
    private String job;
    /**
     * Age is a String, so no numeric range is enforced.
     */
    @Expose
    @SerializedName("age")
    private String age;
    @SerializedName("address")
    private String address;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getAge() {
        return age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDobChild() {
        return dobChild;
    }

    public void setDobChild(String dobChild) {
        this.dobChild = dobChild;
    }
}
