/*
 * Stores the user's about-you answers in encrypted shared preferences: how they heard of the app,
 * ethnicity group and subgroup, first and preferred language, relationship, NHS number and a
 * language flag. The constructor builds a 256-bit AES-GCM keystore master key and opens the store
 * with it. After that, every getter and setter reads or writes one key, with "" or false as the
 * default. Three completeness checks report whether required answers are missing, and delete
 * blanks every field.
 */
package com.quanodex.healthiertogether.Preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Objects;

public class AboutYouPreferences {

    public static final String TAG = AboutYouPreferences.class.getSimpleName();
    public static final String ABOUT_YOU_PREFERENCE = "com.quanodex.healthiertogether.AboutYouPreferences";

    protected final String HEAR_ABT_APP = "hear_about_app";
    protected final String ETHNICITY_GRP = "ethnicity_background";
    protected final String ETHNICITY_SUB_GRP = "ethnicity_sub_category";
    protected final String FIRST_LANG = "first_language";
    protected final String PREFERRED_LANG = "preferred_language";
    protected final String RELATIONSHIP = "relationship";
    protected final String HT_IN_DIFF_LANG = "app_in_diff_lang";
    protected final String NHS_NUMBER = "nhs_number";
    private SharedPreferences sp;

    public AboutYouPreferences(Context context) {
        try {
            // Key names are encrypted with AES256_SIV, whose deterministic output lets the same
            // name be found again, and values with AES256_GCM. On GeneralSecurityException or
            // IOException only the stack trace is printed and sp is left unset. A null master key
            // makes requireNonNull throw NullPointerException, which this catch does not handle.
            sp = EncryptedSharedPreferences.create(context,
                    ABOUT_YOU_PREFERENCE,
                    Objects.requireNonNull(getMasterKey(context)),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are overwritten with "" and false rather than removed. Because the getters default to
     * the same values, reads afterwards look like a fresh store, and every isXQuestionEmpty check
     * returns true.
     */
    public void delete() {
        setHearAboutApp("");
        setEthnicityGroup("");
        setEthnicitySubGroup("");
        setFirstLanguage("");
        setPreferredLanguage("");
        setRelationship("");
        setNhsNumber("");
        setAppInDiffLang(false);
    }

    /**
     * Asks for GCM with no padding and a 256-bit key under the library's default master key alias.
     * If building the key fails, it logs the error and returns null.
     */
    private MasterKey getMasterKey(Context context) {
        MasterKey mainKey = null;
        try {
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(MasterKey.DEFAULT_MASTER_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build();

            mainKey = new MasterKey.Builder(context).setKeyGenParameterSpec(keyGenParameterSpec).build();
        } catch (Exception e) {
            Log.e(TAG, "Error on getting master key", e);
        }

        return mainKey;
    }

    /**
     * True if any of the four base answers is empty. For example, hearAboutApp "Friend" with
     * firstLanguage "" gives true. Preferred language, NHS number and the language flag are never
     * checked here.
     */
    public boolean isMyselfQuestionEmpty(){
        return getHearAboutApp().isEmpty() ||
                getEthnicityGroup().isEmpty() ||
                getEthnicitySubGroup().isEmpty()||
                getFirstLanguage().isEmpty();
    }

    /**
     * Runs the same four checks plus relationship, so a child profile also needs that answer to
     * count as complete.
     */
    public boolean isChildQuestionEmpty(){
        return getHearAboutApp().isEmpty() ||
                getEthnicityGroup().isEmpty() ||
                getEthnicitySubGroup().isEmpty()||
                getFirstLanguage().isEmpty()||
                getRelationship().isEmpty();
    }

    /**
     * Checks exactly the same four fields as isMyselfQuestionEmpty.
     */
    public boolean isMaternityQuestionEmpty(){
        return getHearAboutApp().isEmpty() ||
                getEthnicityGroup().isEmpty() ||
                getEthnicitySubGroup().isEmpty()||
                getFirstLanguage().isEmpty();
    }
    public String getRelationship() {
        return sp.getString(RELATIONSHIP, "");
    }

    public void setRelationship(String relationship) {
        sp.edit().putString(RELATIONSHIP, relationship).apply();
    }

    public String getNhsNumber() {
        return sp.getString(NHS_NUMBER, "");
    }

    public void setNhsNumber(String nhsNumber) {
        sp.edit().putString(NHS_NUMBER, nhsNumber).apply();
    }

    public String getHearAboutApp() {
        return sp.getString(HEAR_ABT_APP, "");
    }

    public void setHearAboutApp(String hearAboutApp) {
        sp.edit().putString(HEAR_ABT_APP, hearAboutApp).apply();
    }

    public String getEthnicityGroup() {
        return sp.getString(ETHNICITY_GRP, "");
    }

    public void setEthnicityGroup(String ethnicityGroup) {
        sp.edit().putString(ETHNICITY_GRP, ethnicityGroup).apply();
    }

    public String getEthnicitySubGroup() {
        return sp.getString(ETHNICITY_SUB_GRP, "");
    }

    public void setEthnicitySubGroup(String ethnicitySubGroup) {
        sp.edit().putString(ETHNICITY_SUB_GRP, ethnicitySubGroup).apply();
    }

    public String getFirstLanguage() {
        return sp.getString(FIRST_LANG, "");
    }

    public void setFirstLanguage(String firstLanguage) {
        sp.edit().putString(FIRST_LANG, firstLanguage).apply();
    }

    public String getPreferredLanguage() {
        return sp.getString(PREFERRED_LANG, "");
    }

    public void setPreferredLanguage(String preferredLanguage) {
        sp.edit().putString(PREFERRED_LANG, preferredLanguage).apply();
    }

    public boolean isAppInDiffLang() {
        return sp.getBoolean(HT_IN_DIFF_LANG, false);
    }

    public void setAppInDiffLang(boolean appInDiffLang) {
        sp.edit().putBoolean(HT_IN_DIFF_LANG, appInDiffLang).apply();
    }

}
