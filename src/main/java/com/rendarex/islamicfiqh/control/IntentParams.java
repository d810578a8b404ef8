/*
 * Holds the key strings under which screens put and read Intent extras and Bundle arguments. A
 * value is found only when the reader uses exactly the same string as the writer, so the value,
 * not the constant's name, must match on both sides. The values mix underscores and spaces, and a
 * name's spelling does not always follow its value, so go by the string when pairing a put with a
 * get.
 */
package com.rendarex.islamicfiqh.control;

public class IntentParams
{
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String CURRENT_LEVEL = "current_level";
    public static final String NEXT_LEVEL = "next level";
    public static final String PREVIOUS_LEVEL = "previous level";
    public static final String NEXT_Test = "next test";
    public static final String LESSONS = "lessons";
    public static final String LESSON_DATA = "lesson data";
    public static final String PREVIOUS_ITEM = "previous item";
    public static final String NEXT_ITEM = "next item";
    public static final String NEXT_LESSON = "next lesson";
    public static final String PREVIOUS_LESSON = "previous lesson";
    public static final String SEARCH_WORD = "search word";
    public static final String EXAM_TITLE="exam_title";
    public static final String EXAM_BRIEF="exam_brief";
    /**
     * AnswersDialog reads its exam id with the literal "exam_id", so this value must stay equal to
     * it.
     */
    public static final String EXAM_ID="exam_id";
    public static final String QUIZ_ID="quiz_id";
    public static final String SUCCESS_PERCENTAGE="success_percentage";
    public static final String DESCRIPTION="description";
    public static final String IMAGE="image";
    /**
     * CertificationDialog reads its URL argument under this key and passes it on to
     * CertificationActivity under the same key.
     */
    public static final String CERTIFICATE_URL="certificate_url";
    /**
     * BadgesDialog reads the literal "badges_percentage", so keep this value equal to it.
     */
    public static final String BADGES_PERCENTAGE="badges_percentage";
    public static final String GIFTS_PERCENTAGE="gifts_percentage";
    public static final String ENDED_TIME="ended_time";

    public static final String LEVEL_NAME = "level name";
    public static final String NO_OF_LESSSONS = "no of lessons";
    public static final String LEVEL_ID = "level id";
    public static final String LESSON_ID = "lesson id";
    public static final String LIST_DATA = "list data";
    public static final String ITEM_DATA = "item data";
    public static final String ITEM__ID = "item_id";
    public static final String Item_TYPE_ID = "item_type_id";

    public static final String AUTHOR_NAME = "author name";
    public static final String AUTHOR = "author";
    public static final String CATEGORY = "category";
    public static final String TYPE = "type";

}
