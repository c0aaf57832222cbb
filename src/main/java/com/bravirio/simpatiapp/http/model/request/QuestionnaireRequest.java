/*
 * Flat request body for the questionnaire endpoint: the person's details, one string per screening
 * answer under keys s1 to s15, and a total under total_nilai. Callers fill it through setters
 * only; Gson reads the fields by reflection, so serialization needs no getters. With Gson's
 * default settings, a field left null is left out of the JSON rather than sent as null.
 */
package com.bravirio.simpatiapp.http.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionnaireRequest {
    @Expose
    @SerializedName("nama")
    private String name;
    @Expose
    @SerializedName("tanggal_lahir")
    private String birthDate;
    @Expose
    @SerializedName("tanggal_lahir_anak")
    private String childBirthDate;
    @Expose
    @SerializedName("umur")
    private String age;
    @Expose
    @SerializedName("pekerjaan")
    private String job;
    @Expose
    @SerializedName("jk")
    private String gender;
    @Expose
    @SerializedName("alamat")
    private String address;
    @Expose
    @SerializedName("status")
    private String maritalStatus;
    /**
     * There are fifteen score fields, the same number as the questions from
     * ScreeningData.getScreeningQuestions. The caller decides which field holds which question's
     * answer.
     */
    @Expose
    @SerializedName("s1")
    private String score1;
    @Expose
    @SerializedName("s2")
    private String score2;
    @Expose
    @SerializedName("s3")
    private String score3;
    @Expose
    @SerializedName("s4")
    private String score4;
    @Expose
    @SerializedName("s5")
    private String score5;
    @Expose
    @SerializedName("s6")
    private String score6;
    @Expose
    @SerializedName("s7")
    private String score7;
    @Expose
    @SerializedName("s8")
    private String score8;
    @Expose
    @SerializedName("s9")
    private String score9;
    @Expose
    @SerializedName("s10")
    private String score10;
    @Expose
    @SerializedName("s11")
    private String score11;
    @Expose
    @SerializedName("s12")
    private String score12;
    @Expose
    @SerializedName("s13")
    private String score13;
    @Expose
    @SerializedName("s14")
    private String score14;
    @Expose
    @SerializedName("s15")
    private String score15;
    /**
     * Set separately from score1 to score15. Nothing here adds up the scores, so the caller must
     * keep the total consistent with them.
     */
    @Expose
    @SerializedName("total_nilai")
    private String totalScore;

    /**
     * Each setter stores the value as given, with no trimming or validation. An empty string is
     * sent as an empty string, unlike null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setChildBirthDate(String childBirthDate) {
        this.childBirthDate = childBirthDate;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public void setScore3(String score3) {
        this.score3 = score3;
    }

    public void setScore4(String score4) {
        this.score4 = score4;
    }

    public void setScore5(String score5) {
        this.score5 = score5;
    }

    public void setScore6(String score6) {
        this.score6 = score6;
    }

    public void setScore7(String score7) {
        this.score7 = score7;
    }

    public void setScore8(String score8) {
        this.score8 = score8;
    }

    public void setScore9(String score9) {
        this.score9 = score9;
    }

    public void setScore10(String score10) {
        this.score10 = score10;
    }

    public void setScore11(String score11) {
        this.score11 = score11;
    }

    public void setScore12(String score12) {
        this.score12 = score12;
    }

    public void setScore13(String score13) {
        this.score13 = score13;
    }

    public void setScore14(String score14) {
        this.score14 = score14;
    }

    public void setScore15(String score15) {
        this.score15 = score15;
    }

    /**
     * This is the only getter, so the total is the one value that can be read back from this
     * object.
     */
    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
