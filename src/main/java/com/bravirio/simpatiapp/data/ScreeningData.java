/*
 * Supplies the app's fixed content in memory: a staff list built from parallel arrays of
 * "name|role" strings and drawable ids, and fifteen yes/no screening questions that each carry
 * their own pair of answer options. Both public methods build new lists on every call, so a caller
 * that changes a returned list does not affect later calls. The private helper builds the option
 * lists and numbers each option by its position.
 */
package com.bravirio.simpatiapp.data;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.http.model.AnswerOption;
import com.bravirio.simpatiapp.http.model.Question;
import com.bravirio.simpatiapp.http.model.Staff;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreeningData {

    /**
     * Pairs the i-th "name|role" entry with the i-th icon, so both arrays must keep the same order
     * and the same length.
     */
    public static List<Staff> getPsychologists(){
        List<Staff> psychologists = new ArrayList<>();

        // Each entry is "name|role"
        String personil[] = {
                "Sari Contoh, S.Psi., M.Psi., Psikolog|Psikolog",
                "Lina Contoh, S.Psi.|Asisten Psikolog",
                "dr. Budi Contoh, Sp.KJ|Psikiater",
                "Tari Contoh, Amd.Kep.|Perawat Poli Psikiatri",
        };

        int icons[] = {
                R.drawable.fukha,
                R.drawable.vivi,
                R.drawable.feri,
                R.drawable.suzan,
        };

        for(int i = 0; i < personil.length; i++){
            // split takes a regex, so the bar is escaped. An entry "A|B" gives name "A" and role
            // "B". An entry without a bar leaves no index 1, and curPerson[1] would throw
            // ArrayIndexOutOfBoundsException.
            String curPerson[] = personil[i].split("\\|");
            psychologists.add(new Staff(curPerson[0], curPerson[1], icons[i]));
        }

        return psychologists;
    }

    public static List<Question> getScreeningQuestions(){

        List<Question> questions = new ArrayList<>();

        String questionArr[] = {
                "Apakah Ananda mengalami keterlambatan/kesulitan dalam berjalan saat usia sebelum 2 tahun ?",
                "Apakah Ananda mengalami masalah/gangguan penglihatan ?",
                "Apakah Ananda mengalami masalah/gangguan pendengaran ?",
                "Apakah Ananda mengalami masalah/gangguan/keterlambatan dalam berbicara ?",
                "Apakah Ananda mengalami disabilitas/kecatatan/kelainan fisik lainnya ?",
                "Apakah Ananda pernah mengalami penyakit tertentu yang secara khusus membutuhkan pengobatan rutin dari tenaga kesehatan ?",
                "Apakah Ananda mengalami hambatan untuk percaya diri ?",
                "Apakah Ananda mengalami masalah/gangguan/kesulitan dalam pengelolaan emosi ?",
                "Apakah Ananda mengalami masalah/gangguan/kesulitan dalam mengendalikan perilakunya ?",
                "Apakah Ananda mengalami masalah/gangguan/kesulitan dalam mengendalikan keinginannya ?",
                "Apakah Ananda mengalami masalah/gangguan/kesulitan dalam berkonsentrasi ketika belajar atau mengerjakan suatu tugas/pekerjaan tertentu ?",
                "Apakah Ananda mengalami masalah/hambatan/kesulitan dalam belajar ?",
                "Apakah Ananda dan orangtua/guru/orang lain mengalami kesulitan dalam berkomunikasi dengan baik ?",
                "Apakah Ananda mengalami kesulitan/hambatan/masalah dalam mengikuti aturan yang ada dirumah atau lingkungan hidupnya yang lain ?",
                "Apakah Ananda mendapatkan tempat tinggal yang baik/layak ?"
        };

        List<List<AnswerOption>> answers = new ArrayList<>();

        // The options and the question are added in the same pass, so answers.get(i) is the list
        // just added. Question ids run from 1 to 15, while array indexes run from 0 to 14.
        for(int i = 0; i < questionArr.length; i++){
            answers.add(buildAnswerOptions("Ya", "Tidak"));
            questions.add(new Question(i + 1, questionArr[i], answers.get(i)));
        }

        return questions;
    }

    /**
     * Gives each option its position twice, as the first argument and through answerIDs. For
     * example, "Ya","Tidak" yields (0,"Ya",0) and (1,"Tidak",1). answerIDs holds two entries, so
     * at most two options can be passed.
     */
    private static List<AnswerOption> buildAnswerOptions(String...options){
        List<String> answerStrings = new ArrayList<>();
        answerStrings.addAll(Arrays.asList(options));

        int answerIDs[] = {0, 1};

        List<AnswerOption> answerOptions = new ArrayList<>();

        for(int i = 0; i < answerStrings.size(); i++){
            answerOptions.add(new AnswerOption(i, answerStrings.get(i), answerIDs[i]));
        }

        return answerOptions;
    }

}
