/*
 * Holds the app's shared string keys, display labels, intent action names, numeric codes and text
 * templates, plus three lazily created preference holders and one date calculation. The preference
 * getters build their object on the first call, keep it in a static field and return that same
 * object on every later call. Templates such as EMAIL_CONFIRMATION and WHAT_NEXT carry
 * angle-bracket placeholders whose matching key strings are defined here for callers to
 * substitute. calculatePregnancyWeek turns a dd/MM/yyyy due date into whole weeks elapsed since a
 * start 280 days before it.
 */
package com.quanodex.healthiertogether.Utilities;

import android.content.Context;

import com.quanodex.healthiertogether.Preference.AboutYouPreferences;
import com.quanodex.healthiertogether.Preference.AppPreferences;
import com.quanodex.healthiertogether.Preference.FeedbackPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * Every member is static and is reached through the class name; the three preference fields are
 * the only mutable state and are filled in on demand by their getters.
 */
public class Constants {

    /**
     * Keys and values passed between screens to tell a destination how it was reached;
     * FROM_NOTIFICATION is an int code, unlike the string keys around it.
     */
    public final static String FROM_SPLASH = "from_splash";
    public final static String REQUEST_CANCEL = "requestCancelledError";
    public final static String SHOW_SETTINGS_DIALOG = "show settings";
    public final static int FROM_NOTIFICATION = 112345;
    public final static String FROM_NOTIFICATION_CLICK = "from_notification";

    /**
     * Singular and plural unit labels follow, so a caller can pick the word by whether the count
     * is 1.
     */
    public final static int THREE_MONTHS = 3;
    public final static String MONTH = "month";
    public final static String MONTHS = "months";
    public final static String YEAR = "year";
    public final static String YEARS = "years";
    public final static String DAY = "day";
    public final static String DAYS = "days";

    /**
     * Two distinct int codes, 1 and 2, that let a caller switch between two modes by value.
     */
    public final static int _POST_CODE = 1;
    public final static int _POINT = 2;

    /**
     * Marker strings compared by callers; their exact text matters only in that the sender and
     * receiver must use the same constant.
     */
    public final static String _YES = "YES";
    public final static String _OFFLINE_MODE = "offline_mode";
    public final static String _TRY_AGAIN = "try_again";

    public final static String LOCATION_PERMISSION = "locationPermission";

    /**
     * Short condition IDs. Each name constant below is paired with an ID constant, and code that
     * maps between them must use the pair defined here.
     */
    public final static String PNEUMONIA_ID = "PN";
    public final static String BRONCHIOLITIS_ID = "BR";


    public final static int REQUEST_ABOUT_YOU = 1234;


    /**
     * HTML list tags; UL_END is the same closing tag that ends the empty list in EMAIL_BODY5.
     */
    public static final String BULLETS_START = "<li>";
    public static final String BULLETS_END = "</li>";

    public static final String UL_END = "</ul>";

    /**
     * Contains the placeholders NAME_PARAM and PRACTICE_NAME_PARAM, plus a literal '@' after the
     * first sentence, so a split on '@' yields two parts.
     */
    public static final String EMAIL_CONFIRMATION = "The online consultation details for <NAME> have been sent securely to <PracticeName>.@\n\nWe've also emailed you a copy of your consultation.";
    public static final String NAME_PARAM = "<NAME>";

    public static final String PROFILE = "ProfileDTO";

    public static final String NULL = "";

    /**
     * Intent action names carry the app's package prefix, which keeps them from colliding with
     * actions sent by other apps.
     */
    public static final String ACTION_EMAIL_REQUEST = "com.quanodex.healthiertogether.EMAIL_REQUEST";
    public static final String ACTION_EMAIL_ERROR = "com.quanodex.healthiertogether.EMAIL_ERROR";
    public static final String ACTION_EMAIL_NO_SYMPTOM_SELECTED = "NO_OPTIONS_SELECTED";

    public static final String IS_GPS = "isGPS";

    /**
     * Selection flags stored as ints: 1 means selected and 0 means not selected.
     */
    public static final int SELECTED = 1;
    public static final int NOT_SELECTED = 0;

    /**
     * Each of these three reminder-dialog frequencies is set to 2; they are separate constants so
     * each dialog can be tuned on its own.
     */
    public static final int FRIMLEY_ADULT_PROFILE_REMINDER_DIALOG_FREQUENCY = 2;
    public static final int MATERNITY_PROFILE_CREATE_BABY_PROFILE_DIALOG_FREQUENCY = 2;
    public static final int MATERNITY_PROFILE_UPDATE_BABY_BIRTH_DIALOG_FREQUENCY = 2;

    public static final int CREATE_NEW_PROFILE = 1;

    /**
     * Dialog type keys; a receiver identifies which dialog to show by comparing against these
     * exact strings.
     */
    public static final String DIALOG_TYPE_BABY_PROFILE = "create newly born baby profile";
    public static final String DIALOG_TYPE_ADULT_PROFILE = "create adult profile";
    public static final String DIALOG_TYPE_BABY_DOB = "update baby due data";
    public static final String DIALOG_TYPE_MAINTENANCE = "maintenance";

    /**
     * Boxed Integer flags, each 1. Compare them with equals rather than ==, because == compares
     * object references, and it gives the expected answer here only because small values come from
     * the Integer cache.
     */
    public static final Integer _HAS_PARKING = 1;
    public static final Integer _HAS_DISABLED_FACILITY = 1;
    public static final Integer _OPEN_NOW = 1;
    public static final Integer _OPEN_24_HRS = 1;

    /**
     * Filter keys that name which of the four facility flags above is being applied.
     */
    public static final String FACILITY_DISABLED = "facility_disabled";
    public static final String FACILITY_PARKING = "facility_parking";
    public static final String FACILITY_OPEN = "facility_open";
    public static final String FACILITY_24_HRS = "facility_24_hrs";



    /**
     * Symptom display names, each followed by the short ID that pairs with it.
     */
    public static final String TUMMY_ACHE = "Tummy Ache";
    public static final String TUMMY_ACHE_ID = "TA";

    public static final String HEADACHE = "Headache";
    public static final String HEADACHE_ID = "HA";

    public static final String FAINTING= "Fainting";
    public static final String FAINTING_ID = "FA";

    public static final String  COVID_INFECTION = "COVID Infection";
    public static final String COVID_INFECTION_ID = "CO";

    public static final String VOMITING= "Vomiting";
    public static final String VOMITING_ID = "V";

    public static final String TUMMY_PAIN= "Tummy Pain";
    public static final String TUMMY_PAIN_ID = "TU";

    public static final String HEADACHES= "Headaches";
    public static final String HEADACHES_ID = "HE";

    public static final String VAGINAL_DISCHARGE= "Vaginal Discharge";
    public static final String VAGINAL_DISCHARGE_ID = "VD";

    /**
     * The display text differs from the constant names in this group, so screens show the string
     * value, not a form of the identifier.
     */
    public static final String REDUCED_BABY_MOVEMENT= "Baby Movement";
    public static final String REDUCED_BABY_MOVEMENT_ID = "RB";
    public static final String HAVE_WATER_BROKEN= "Waters Broken";
    public static final String WATER_BROKEN_ID = "WA";
    public static final String AM_IN_LABOUR= "Am I in Labour?";
    public static final String AM_IN_LABOUR_ID = "AL";
    public static final String BLEEDING_IN_PREGNANCY = "Bleeding";
    public static final String BLEEDING_PREGNANCY_ID = "BL";

    public static final String FLU = "Flu";
    public static final String FLU_ID = "FL";
    public static final String MEASLES = "Measles";
    public static final String MEALES_ID = "MEl";
    public static final String ALLERGIC_REACTION = "Allergic Reaction";
    public static final String ALLERGIC_REACTION_ID = "AR";
    public static final String BODY_ACHES = "Body Aches";
    public static final String BODY_ACHES_ID = "BA";

    public static final String LIMP = "Limp";
    public static final String LIMP_ID = "L";
    public static final String ITCHING_RASH = "Itching or Rash";
    public static final String ITCHING_RASH_ID = "IT";
    public static final String EXCESSIVE_CRYING = "Excessive Crying";
    public static final String EXCESSIVE_CRYING_ID = "EC";
    public static final String FEEDING_PROBLEMS = "Feeding Problems";
    public static final String FEEDING_PROBLEMS_ID = "FP";
    public static final String CROUP = "Croup";
    public static final String CROUP_ID = "C";
    public static final String SOMETHING_ELSE = "Something Else";
    public static final String SOMETHING_ELSE_ID = "SE";
    public static final String COUGH = "Cough";
    public static final String COUGH_ID = "CO";


    /**
     * Day names written out in full and title case; a comparison against differently cased text
     * needs equalsIgnoreCase.
     */
    public static final String _MONDAY = "Monday";
    public static final String _TUESDAY = "Tuesday";
    public static final String _WEDNESDAY = "Wednesday";
    public static final String _THURSDAY = "Thursday";
    public static final String _FRIDAY = "Friday";
    public static final String _SATURDAY = "Saturday";
    public static final String _SUNDAY = "Sunday";

    public static final String BURNS = "Burns";
    public static final String BURNS_ID = "BU";
    public static final String NOSE_BLEEDS = "Nose Bleeds";
    public static final String NOSE_BLEEDS_ID = "NB";
    public static final String CUTS_WOUNDS = "Cuts and Wounds";
    public static final String CUTS_WOUNDS_ID = "CW";
    public static final String SWALLOWED_OBJECT = "Swallowed Object";
    public static final String SWALLOWED_OBJECT_ID = "SO";
    public static final String HEAD_INJURY = "Head Injury";
    public static final String HEAD_INJURY_ID = "HI";

    public static final String COUGH_COLD = "Cough & Cold";
    public static final String COUGH_COLD_ID = "CC";

    public static final String EARACHE = "Earache";
    public static final String EARACHE_ID = "E";

    public static final String SEIZURE = "Seizure";
    public static final String SEIZURE_ID = "SZ";
    public static final String ARM_INJURY = "Arm Injury";
    public static final String ARM_INJURIES_ID = "AI";
    public static final String LEG_INJURY = "Leg Injury";
    public static final String LEG_INJURY_ID = "LI";
    public static final String HAND_FOOT_MOUTH = "Hand, Foot and Mouth";
    public static final String HAND_FOOT_MOUTH_ID = "HFM";

    /**
     * Bundle keys: STP_DTO stores its value under the key text "ageGroup", so a sender and
     * receiver must both use this constant rather than its name.
     */
    public static final String STP_DTO = "ageGroup";
    public static final String NUMBER_FILTER = "number_filter";

    public static final String SURVEY_DTO = "surveyDto";

    public static final String RASHES = "Rashes";
    public static final String RASHES_ID = "R";

    public static final String CONJUNCTIVITIS = "Conjunctivitis";
    public static final String CONJUNCTIVITIS_ID = "C";
    public static final String JAUNDICE = "Jaundice";
    public static final String JAUNDICE_ID = "J";
    public static final String MENINGITIS = "Meningitis";
    public static final String MENINGITIS_ID = "M";
    public static final String SEPSIS = "Sepsis";
    public static final String SEPSIS_ID = "S";
    public static final String CHICKENPOX = "Chickenpox";
    public static final String CHICKENPOX_ID = "CP";
    public static final String CHEST_PAIN = "Chest Pain";
    public static final String CHEST_PAIN_ID = "CH";
    public static final String BRONCHIOLITIS = "Bronchiolitis & RSV";

    public static final String ASTHMA_ATTACK_ID = "AA";
    public static final String ASTHMA_ATTACK = "Asthma Attack";
    public static final String PNEUMONIA = "Pneumonia";
    public static final String FEVER= "Fever";
    public static final String FEVER_ID= "F";



    /**
     * Profile owner choices, stored in upper case.
     */
    public static final String PROFILE_FOR_MYSELF = "MYSELF";
    public static final String PROFILE_FOR_MY_CHILD = "MY CHILD";


    //URL - POST calls
    public static final String CONTENT_TYPE = "Content-Type";
    /**
     * Header value paired with CONTENT_TYPE to mark a request body as JSON.
     */
    public static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * Age-group keys. Each PREGNANT_* combined key is PREGNANT, then '/', then the matching suffix
     * key, for example "pregnant" + "/" + "over24".
     */
    public static final String CONDITION = "condition";
    public static final String SELECTED_POSITION = "com.quanodex.healthiertogether.POSITION";
    public static final String TODDLER = "toddler";
    public static final String CHILD = "child";
    public static final String INFANT = "infant";
    public static final String TEENAGER = "teenager";
    public static final String ADULT = "adult";
    public static final String PREGNANT= "pregnant";
    public static final String OVER_20s = "over2";
    public static final String OVER_24_WEEKS = "over24";
    public static final String UNDER_20_WEEKS = "under20";
    public static final String PREGNANT_OVER_20s = "pregnant/over2";
    public static final String PREGNANT_OVER_24_WEEKS = "pregnant/over24";
    public static final String PREGNANT_UNDER_20_WEEKS = "pregnant/under20";
    /**
     * Request code for deleting a profile; it is distinct from CREATE_NEW_PROFILE (1) and
     * EDIT_PROFILE (12), so a result handler can tell the three apart.
     */
    public static final int DELETE_PROFILE = 3;

    /**
     * An absolute https address, unlike the two HTML file names below, which are bare file names
     * the caller must resolve.
     */
    public final static String _DEFAULT_WEBSITE = "https://www.what0-18.nhs.uk/";
    public final static String ONLINE111 = "111 Online";
    public static final String PATH_ONLINE_111_HTML = "Online_111.html";
    public static final String NO_CONNECTION_HTML = "no_connection.html";

    public static final String DEFAULT = "DEFAULT";


    /**
     * Generic action key, followed by specific exit, delete and session actions that share the
     * same package prefix.
     */
    public static final String ACTION = "com.quanodex.healthiertogether.ACTION";

    public static final String ACTION_EXIT = "com.quanodex.healthiertogether.EXIT";
    public static final String ACTION_DELETE = "com.quanodex.healthiertogether.DELETE";
    public static final String ACTION_SESSION = "com.quanodex.healthiertogether.SESSION";

    /**
     * One action per condition screen; a receiver dispatches on the full string, so a renamed
     * suffix would stop its match.
     */
    public static final String ACTION_COLD_COUGH = "com.quanodex.healthiertogether.ACTION_COLD_COUGH";
    public static final String ACTION_EARACHE = "com.quanodex.healthiertogether.ACTION_EARACHE";
    public static final String ACTION_VOMITING = "com.quanodex.healthiertogether.ACTION_VOMITING";
    public static final String ACTION_JAUNDICE = "com.quanodex.healthiertogether.ACTION_JAUNDICE";
    public static final String ACTION_MENINGITIS = "com.quanodex.healthiertogether.ACTION_MENINGITIS";
    public static final String ACTION_SEPSIS = "com.quanodex.healthiertogether.ACTION_SEPSIS";
    public static final String ACTION_HEADACHE = "com.quanodex.healthiertogether.ACTION_HEADACHE";
    public static final String ACTION_STREP_A = "com.quanodex.healthiertogether.ACTION_STREP_A";
    public static final String ACTION_SWALLOWED_OBJECT = "com.quanodex.healthiertogether.ACTION_SWALLOWED_OBJECT";

    public static final String ACTION_DIARRHEA_VOMITING = "com.quanodex.healthiertogether.ACTION_DIARRHEA_VOMITING";

    public static final String ACTION_WHEEZE_BREATHING_DIFFICULTIES = "com.quanodex.healthiertogether.ACTION_WHEEZE_BREATHING_DIFFICULTIES";
    public static final String ACTION_RASH = "com.quanodex.healthiertogether.ACTION_RASH";
    public static final String ACTION_CONJUNCTIVITIS = "com.quanodex.healthiertogether.ACTION_CONJUNCTIVITIS";

    public static final String ACTION_HEAD_INJURY = "com.quanodex.healthiertogether.ACTION_HEAD_INJURY";
    public static final String ACTION_TUMMY_ACHE = "com.quanodex.healthiertogether.ACTION_TUMMY_ACHE";
    public static final String ACTION_SOMETHING_ELSE = "com.quanodex.healthiertogether.ACTION_SOMETHING_ELSE";
    public static final String ACTION_STICKY_EYES = "com.quanodex.healthiertogether.ACTION_STICKY_EYES";
    public static final String ACTION_EXCESSIVE_CRYING = "com.quanodex.healthiertogether.ACTION_EXCESSIVE_CRYING";
    public static final String ACTION_FEEDING_PROBLEMS = "com.quanodex.healthiertogether.ACTION_FEEDING_PROBLEMS";
    public static final String ACTION_SEIZURE_FEBRILE_CONVULSION = "com.quanodex.healthiertogether.ACTION_SEIZURE_FEBRILE_CONVULSION";
    public static final String ACTION_BRONCHIOLITIS = "com.quanodex.healthiertogether.ACTION_BRONCHIOLITIS";
    public static final String ACTION_CROUP = "com.quanodex.healthiertogether.ACTION_CROUP";
    public static final String ACTION_LIMP = "com.quanodex.healthiertogether.ACTION_LIMP";
    public static final String ACTION_ASTHMA = "com.quanodex.healthiertogether.ACTION_ASTHMA";
    public static final String ACTION_SCARLET_FEVER = "com.quanodex.healthiertogether.ACTION_SCARLET_FEVER";
    public static final String ACTION_NOSE_BLEEDS = "com.quanodex.healthiertogether.ACTION_NOSE_BLEEDS";
    public static final String ACTION_FEVER = "com.quanodex.healthiertogether.ACTION_FEVER";

    public static final String ACTION_SORE_THROAT = "com.quanodex.healthiertogether.ACTION_SORE_THROAT";


    /**
     * Colour keys; the numbered amber, green and red variants extend the four base colours.
     */
    public static final String BLUE = "blue";
    public static final String RED = "red";

    public static final String GREEN = "green";
    public static final String AMBER = "amber";
    public static final String AMBER_1 = "amber_1";
    public static final String AMBER_4 = "amber_4";
    public static final String AMBER_5 = "amber_5";
    public static final String AMBER_6 = "amber_6";
    public static final String AMBER_7 = "amber_7";
    public static final String AMBER_7a = "amber_7a";

    public static final String GREEN_1 = "green_1";
    public static final String GREEN_2 = "green_2";
    public static final String RED_1 = "red_1";

    /**
     * Extra key for a request code; the space in its text is part of the key.
     */
    public static final String REQUEST_CODE = "REQUEST CODE";

    public final static String ARGUMENTS = "custom_message";

    /**
     * Android notification channels take a String id and a CharSequence display name, which is why
     * the two constants have different types.
     */
    public static final String NOTIFICATION_ID = "channel_id";
    public static final CharSequence NOTIFICATION_CHANNEL = "HT Notification Channel";


    /**
     * Numeric colour codes; COLOR_NA is -1, below the positive 1 to 4 range, so it cannot be
     * mistaken for a real colour.
     */
    public static final int COLOR_NA = -1;
    public static final int COLOR_BLUE = 1;
    public static final int COLOR_RED = 2;
    public static final int COLOR_AMBER = 3;
    public static final int COLOR_GREEN = 4;


    /**
     * Lazily created holders that stay null until the matching getter first runs, and are then
     * kept for the rest of the process.
     */
    private static AppPreferences appPreferences;
    private static FeedbackPreferences feedbackPreferences;
    private static AboutYouPreferences aboutYouPreferences;


    /**
     * Opening-status values compared in upper case.
     */
    public static final String STATUS_OPEN = "OPEN";
    public static final String STATUS_CLOSED = "CLOSED";

    public static final String PHARMACY = "Pharmacy";
    public static final String HOME = "Home";
    public static final String WHATS_NHS_NUMBER_LINK = "https://www.nhs.uk/using-the-nhs/about-the-nhs/what-is-an-nhs-number/";
    public static final String ICO_LINK = "https://ico.org.uk/";
    public static final String GOOGLE_POLICES_LINK = "https://policies.google.com/technologies/partner-sites";

    /**
     * Placeholder keys for WHAT_NEXT and EMAIL_CONFIRMATION; WHAT_NEXT uses PRACTICE_NAME_PARAM
     * twice, so String.replace, which replaces every occurrence, fills both, while replaceFirst
     * would leave one behind.
     */
    public static final String PRACTICE_NAME_PARAM = "<PracticeName>";
    public static final String PRACTICE_PHONE_NUMBER_PARAM = "<PracticePhoneNumber>";
    /**
     * Like EMAIL_CONFIRMATION, this has a '@' between its first and second sentences, and the
     * practice name and phone number must be substituted before display.
     */
    public static final String WHAT_NEXT = "<PracticeName> will now review your online consultation details and contact you before 18:30 today.@If your child's condition gets worse while you are waiting for a response, call <PracticeName> on <PracticePhoneNumber> as soon as possible. If the practice is closed, call NHS 111. For immediate, life-threatening emergencies, call 999.";
    public static final String CALL_GP_PRACTICE = "Call GP PRACTICE";
    public static final String CALL_NHS_111 = "Call NHS 111";
    public static final String CALL_111 = "111";
    public static final String A_E = "A&E";

    public static final String EYE_INJURY = "Eye Injury";
    public static final String EYE_INJURY_ID = "EI";

    /**
     * Label and ID for a general concern choice, followed by further labels and their IDs.
     */
    public static final String OTHER_CONCERNS = "Other Concerns";

    public static final String OTHER_CONCERN_ID = "OT";

    public static final String MENTAL_HEALTH = "Mental Health";
    public static final String MENTAL_HEALTH_ID = "ME";

    public static final String DIARRHOEA_VOMIT = "Diarrhoea & Vomit";
    public static final String DIARRHOEA_VOMITING_ID = "DV";
    public static final String VOMIT_DIARRHOEA = "Vomit & Diarrhoea";
    /**
     * Upper-case section titles, separate from the symptom labels.
     */
    public static final String PHYSICAL_HEALTH_TITLE = "PHYSICAL HEALTH";
    public static final String MY_PREGNANACY_TITLE = "MY PREGNANCY";
    public static final String BREATHLESSNESS = "Breathlessness";
    public static final String BREATHLESSNESS_ID = "BR";


    public static final String FINISH = "finish";
    /**
     * Int code 10, the only value in the 10 range among these codes.
     */
    public static final int MAIN = 10;
    public static final String BREATHING_ISSUES_ID = "BI";

    public static final String BREATHING_ISSUES = "Breathing Issues";
    public static final String GP_PRACTICE = "GP Practice";
    /**
     * Region codes compared by their literal value.
     */
    public static final String HAMPSHIRE_ISLE_WIGHT  = "QRL";
    public static final String FRIMLEY  = "QNQ";
    /**
     * Note that as a SimpleDateFormat pattern, lowercase mm means minutes, not months;
     * calculatePregnancyWeek uses its own dd/MM/yyyy pattern instead.
     */
    public static final String DDMMYYYY = "ddmmyyyy";

    /**
     * HTML template with double-brace tokens such as {{PROFILE_NAME}} and {{GENDER}}, which a
     * caller replaces by string substitution; the symptom list between <ul> and </ul> starts
     * empty.
     */
    public static final String EMAIL_BODY5 = "<!DOCTYPE html>\n" +
            "<html lang=\"en\">\n" +
            "<head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
            "    <title>Healthier together</title>\n" +
            "    <link href=\"https://fonts.googleapis.com/css?family=Montserrat:300,400,500,600,700&display=swap\" rel=\"stylesheet\">\n" +
            "    <link rel=\"stylesheet\" href=\"main.css\">\n" +
            "</head>\n" +
            "<body>\n" +
            "    <div class=\"text-box\">\n" +
            "        <p>\n" +
            "               <strong>Name:</strong>\n" +
            "               {{PROFILE_NAME}}\n" +
            "        </p>\n" +
            "        <p>\n" +
            "               <strong>Gender:</strong>\n" +
            "               {{GENDER}}\n" +
            "           </p>\n" +
            "        <p>\n" +
            "               <strong>Date of Birth:</strong>\n" +
            "               {{DATE_OF_BIRTH}}\n" +
            "           </p>\n" +
            "        <p>\n" +
            "               <strong>Phone:</strong>\n" +
            "               {{PHONE_NUMBER}}\n" +
            "           </p>\n" +
            "        <p>\n" +
            "               <strong>Address:</strong>\n" +
            "               {{ADDRESS}}\n" +
            "           </p>\n" +
            "           <p>\n" +
            "               <strong>Condition:</strong>\n" +
            "               {{CONDITION_CHOOSE}}\n" +
            "           </p>\n" +
            "           <p>\n" +
            "        <strong>Symptoms:</strong>\n" +
            "           </p>\n" +
            "        <ul>\n" +
            "        </ul>\n" +
            "        <p><strong>Additional Information:</strong></p>\n" +
            "        <p>{{AdditionalInformation}}</p>\n" +
            "    </div>\n" +
            "</body>\n" +
            "</html>\n";


    /**
     * Builds an AppPreferences from the first context it receives and then returns that same
     * object; the context passed on any later call is ignored.
     */
    public static AppPreferences getAppPreferences(Context context){
        if(appPreferences==null){
            appPreferences = new AppPreferences(context);
        }
        return appPreferences;
    }


    /**
     * Same lazy pattern as getAppPreferences, for FeedbackPreferences, stored in its own static
     * field.
     */
    public static FeedbackPreferences getFeedbackPreferences(Context context){
        if(feedbackPreferences==null){
            feedbackPreferences = new FeedbackPreferences(context);
        }
        return feedbackPreferences;
    }

    /**
     * Same lazy pattern again, for AboutYouPreferences; each of the three getters creates its
     * object independently.
     */
    public static AboutYouPreferences getAboutYouPreferences(Context context){
        if(aboutYouPreferences==null){
            aboutYouPreferences = new AboutYouPreferences(context);
        }
        return aboutYouPreferences;
    }


    /**
     * Further symptom names with their IDs, appended after the preference getters.
     */
    public static final String STICKY_EYES = "Sticky Eyes";
    public static final String STICKY_EYES_ID = "SE";

    public static final String SWALLOWED_FOREIGN_OBJECT = "Swallowed Foreign Object";
    public static final String SWALLOWED_FOREIGN_OBJECT_ID = "SFO";


    public final static String SORE_THROAT = "Sore Throat";
    public final static String SORE_THROAT_ID = "ST";

    public static final String STREP_A = "Strep A";
    public static final String STREP_A_ID = "SA";
    public static final String SCARLET_FEVER = "Scarlet Fever";
    public static final String SCARLET_FEVER_ID = "SF";
    /**
     * Combined key built the same way as the earlier PREGNANT_* keys, from PREGNANT and
     * OVER_20_WEEKS.
     */
    public static final String PREGNANT_OVER_20_WEEKS = "pregnant/over20";
    public static final String OVER_20_WEEKS = "over20";
    public static final String DIARRHOEA_VOMIT_ID = "DI";


    // Weeks of pregnancy: the due date minus 280 days gives the start, then whole weeks up to today
    public static int calculatePregnancyWeek(String date) throws ParseException {
        // Parses in the default time zone, giving midnight at the start of the due day; text that
        // does not match the dd/MM/yyyy pattern throws a ParseException to the caller.
        Date toCurrent = new SimpleDateFormat("dd/MM/yyyy").parse(date);

        // The current instant. Its time of day adds a part-day to the difference, and the division
        // into whole days discards that part.
        Date currentDate = Calendar.getInstance().getTime();

        // Long literals are required, because 280 days is 24,192,000,000 ms, well past the int
        // maximum of 2,147,483,647, so int arithmetic would overflow; one extra millisecond is
        // also subtracted from the start.
        long dueDate = Objects.requireNonNull(toCurrent).getTime() - 280l*24l * 3600l * 1000l - 1;
        Date date2 = new Date(dueDate);
        // The absolute value keeps the count positive even when the computed start lies after now,
        // so a due date more than 280 days ahead still yields a positive week number.
        long differenceInTime = Math.abs(currentDate.getTime() - date2.getTime());

        // A day is 86,400,000 ms, which fits in an int; integer division drops any partial day.
        // For example, with a due date 140 days ahead, the start is about 140 days back, which
        // gives 140 here.
        long differenceInDays = (differenceInTime / (1000 * 60 * 60 * 24)) ;

        // The cast applies before the division, and integer division truncates, so 140 days gives
        // 20 weeks and 139 days gives 19.
        return (int) differenceInDays / 7;
    }

    /**
     * Boxed distance filter values of 10, 25 and 50; equals is the right comparison, as for the
     * other Integer constants.
     */
    public static final Integer _FILTER_10 = 10;
    public static final Integer _FILTER_25 = 25;
    public static final Integer _FILTER_50 = 50;

    /**
     * Extra keys and values describing how a profile screen was opened, whether new, edit or
     * choice, and from which trigger.
     */
    public static final String BUTTON = "Button";
    public static final String FLAG = "Flag";
    public static final String FLAG_PROFILE_NEW = "New ProfileDTO";
    public static final String FLAG_PROFILE_EDIT = "Edit ProfileDTO";
    public static final String FLAG_PROFILE_CHOICE = "Profile Choice";
    public static final String CREATE_PROFILE_EVENT = "create_profile";
    public static final int EDIT_PROFILE = 12;
    public static final String ACTION_FROM_CREATE = "from_create_profile";

    /**
     * Ages in months: 5 × 12 = 60, 12 × 12 = 144 and 18 × 12 = 216, so comparisons must use an age
     * measured in months.
     */
    public static final int FIVE_YEARS = 60;
    public static final int TWELVE_YEARS = 144;
    public static final int EIGHTEEN_YEARS = 216;

    /**
     * Title, description and two button labels for each of the maintenance, update and
     * connection-lost dialogs; each positive title is the primary action, and each negative title
     * is the alternative.
     */
    public static final String maintenanceScreenTitle = "We are performing essential maintenance";
    public static final String maintenanceScreenDescription = "The Healthier Together is currently undergoing essential maintenance and will be back online soon. Please check back later.\n\nWe apologise for the inconvenience. In the meantime, you may visit the Healthier Together website or Call 111 using the links below.";
    public static final String maintenanceScreenPositiveBtnTitle = "Visit Website";
    public static final String maintenanceScreenNegativeBtnTitle = "Call 111";
    public static final String appUpdateScreenTitle = "Update to latest version";
    public static final String appUpdateScreenDescription = "A new version of the app is available. Update now to ensure that you receive the most recent advice, features and improvements.";
    public static final String appUpdateScreenPositiveBtnTitle = "Update Now";
    public static final String appUpdateScreenNegativeBtnTitle = "I’ll do it later";
    public static final String connectionLostScreenTitle = "It appears you are not connected to the Internet !";
    public static final String connectionLostScreenDescription = "Healthier Together is unable to check for updates because you're not connected to the Internet. Please check your Internet connection and try again or continue in offline mode.\n\nPlease note, offline mode may limit some features and may not contain the most recent guidance.";
    public static final String connectionLostScreenPositiveBtnTitle = "Try Again";
    public static final String connectionLostScreenNegativeBtnTitle = "Use Offline Mode";
    public static final String customMessageScreenBtnTitle = "Got it";
    public static final String UPDATING_APP = "Updating the App …";

    /**
     * Place type keys used to tell hospital results apart from general practice results.
     */
    public static final String AE_HOSPITAL = "ae_hospital";
    public static final String GENERAL_PRACTICE = "general_practice";


}
