/*
 * Holds the table names, column names and integer codes used for the profile, GP practice and
 * condition tables, as constants grouped by table in nested classes. String constants give the
 * literal column names. Int constants give the values stored in integer columns such as gender,
 * age group, who the profile is for, and pregnancy state. The outer class holds only constants and
 * cannot be instantiated, so every member is read through the class name.
 */
package com.quanodex.healthiertogether.DatabaseModel;

import android.provider.BaseColumns;

public class HealthierTogetherContract {

    public static final String TAG = "HealthierTogetherContract";

    /**
     * Private, so no instance of this constants-only class can be made from outside it.
     */
    private HealthierTogetherContract() {}

    /**
     * Same text as the app's package name.
     */
    public static final String CONTENT_AUTHORITY = "com.quanodex.healthiertogether";

    /**
     * Column names for the profile table. Its own _ID, with the value "id", hides the _ID
     * inherited from BaseColumns, so ProfileEntry._ID resolves to "id".
     */
    public static class ProfileEntry implements BaseColumns {
        public static final String TABLE_NAME = "ProfileDTO";

        public static final String _ID = "id";
        public static final String _FULL_NAME = "fname";
        public static final String _ADDRESS = "address";
        public static final String _PHONE = "number";
        public static final String _DOB = "date_of_birth";
        public static final String _GP = "general_practice";
        public static final String _IMAGE = "image";
        public static final String _IMAGE_PATH = "image_path";
        public static final String _PRACTICE_CODE = "practice_code";
        public static final String _IS_INFANT = "is_infant";
        public static final String _GENDER = "gender";
        /**
         * The column names mix snake_case and camelCase, so code should use these constants rather
         * than retyping the strings.
         */
        public static final String _IS_PREGNANT = "isPregnant";
        public static final String _IS_MYSELF = "isMyself";
        public static final String _BIRTH_CENTRE = "birth_centre";
        public static final String _ESTIMATED_DOB = "estimated_dob";

        /**
         * Gender codes stored in the gender column. 0 is not among them, so an int field that was
         * never set, which defaults to 0, matches none of these.
         */
        public static final int _GENDER_BOY = 1;
        public static final int _GENDER_GIRL = 2;
        public static final int _GENDER_OTHER = 3;

        /**
         * Age-group codes run from 1 to 5, and the pregnant code 9 lies outside that range.
         */
        public static final int _INFANT = 1;
        public static final int _KID = 2;
        public static final int _TODDLER = 3;
        public static final int _TEENAGER = 4;
        public static final int _ADULT = 5;
        public static final int _PREGNANT = 9;

        /**
         * Values for the isMyself column. 1 marks the user's own profile and 0 marks a child's
         * profile.
         */
        public static final int _FOR_MYSELF = 1;
        public static final int _FOR_MY_CHILD = 0;

        /**
         * Pregnancy state of the user:
         * - pregnancy applicable and pregnant - 1
         * - pregnancy applicable and not pregnant - 0
         * - pregnancy not applicable - -1
         */
        public static final int _PREGNANCY_NOT_APPLICABLE = -1;
        public static final int _PREGNANT_NO = 0;
        public static final int _PREGNANT_YES = 1;

        /**
         * Column holding the owning user's id as a string.
         */
        public static final String _USER_ID = "userId";

        public static final String _LAST_UPDATE = "lastUpdate";

    }

    /**
     * Column names for the GP practice table. As in ProfileEntry, _ID hides the BaseColumns one
     * and resolves to "id".
     */
    public static class GeneralPractitionerEntry implements BaseColumns {
        public static final String TABLE_NAME = "general_practice";

        public static final String _ID = "id";
        public static final String _NAME = "name";
        public static final String _ADDRESS = "address";
        public static final String _CONTACT_NUMBER = "contact_num";
        public static final String _WEBSITE = "website";
        /**
         * Holds the same string as _IS_AFFILIATED, so both constants name the one column
         * is_affiliated.
         */
        public static final String _CUSTOMER = "is_affiliated";
        public static final String _GP_PRACTICE_TEXT = "gpPracticeText";
        public static final String _IN_HOURS_AMBER_TEXT = "inHoursAmberText";
        public static final String _OUT_HOURS_AMBER_TEXT = "outHoursAmberText";
        public static final String _IS_AFFILIATED = "is_affiliated";
        public static final String _CALL_ENABLED = "callEnabled";
        public static final String _POST_CODE = "post_code";
        public static final String _CITY = "city";
        public static final String _COUNTY = "county";
        public static final String _EMAIL = "email";
        public static final String _NACSCODE = "nacsCode";
        public static final String _OPENING_HOURS = "openingHours";
        public static final String _UPDATE_TIMESTAMP = "updateTimestamp";
        public static final String _DATES_CLOSED = "datesClosed";
        public static final String _IS_CLOSED = "isClosed";
        public static final String _OC_ENABLED = "ocEnabled";
        public static final String _OC_ENABLED_ADULT = "ocEnabledAdult";
        public static final String _OC_ENABLED_CHILDREN = "ocEnabledChildren";
        public static final String _OC_ENABLED_PREGNANT = "ocEnabledPregnant";
        public static final String _OC_AGE_MIN = "ocAgeMin";
        public static final String _OC_AGE_MAX = "ocAgeMax";
        public static final String _OC_EMAIL = "ocEmail";
        public static final String _OC_AMBER_TEXT = "ocAmberText";
        public static final String _OC_SUCCESS_TEXT = "ocSuccessText";
        public static final String _OVERRIDE_PHONE = "overridePhone";
        public static final String _OVERRIDE_LOCATION = "overrideLocation";
        public static final String _OVERRIDE_HOURS = "overrideOhours";

        public static final String _PCN_CODE = "pcnCode";
        public static final String _PCN_NAME = "pcnName";

        public static final String _ONS_CCG_CODE = "onsCcgCode";
        public static final String _CCG_CODE = "ccgCode";
        public static final String _CCG_NAME = "ccgName";

        public static final String _ONS_COMM_REGION_CODE = "onsCommRegionCode";
        public static final String _COMM_REGION_CODE = "commRegionCode";
        public static final String _COMM_REGION_NAME = "commRegionName";

        public static final String _ONS_STP_CODE = "onsStpCode";
        public static final String _STP_CODE = "stpCode";
        public static final String _STP_NAME = "stpName";
        public static final String _DISABLE = "disable";
        public static final String _IS_SOMETHINGELSE_CONDITION = "isSomethingElseCondition";

    }

    /**
     * Column names for the condition table: an id, a name and two image columns. Here too _ID
     * hides the BaseColumns value with "id".
     */
    public static class ConditionEntry implements BaseColumns {
        public static final String TABLE_NAME = "condition";

        public static final String _ID = "id";
        public static final String _NAME = "name";
        public static final String _IMAGE = "tile_image";
        public static final String _TEXT_IMAGE = "text_image";
    }
}
