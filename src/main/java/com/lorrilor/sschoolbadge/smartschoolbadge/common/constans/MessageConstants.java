/*
 * String keys and codes for message categories: names for the general and school message kinds,
 * flag keys recording whether each kind has messages, and the push type codes that identify each
 * kind.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.constans;

public class MessageConstants {
    //普通消息
    public static final String MSG_SYSTEM = "msgsystem";
    public static final String MSG_SCHOOL= "msgschool";
    public static final String MSG_GRADE = "msggrade";
    public static final String MSG_DYNAMIC = "msgdynamic";
    //校园消息
    public static final String SCHMSG_HOMEWORK = "smsghk";
    public static final String SCHMSG_SCHEDULE = "smsgschedule";
    public static final String SCHMSG_NOTICE = "smsgnotice";
    public static final String SCHMSG_GRADE = "smsg_grade";

    /**
     * This is a field name for a time value, not a message category.
     */
    public static final String SCHMSG_TIME = "time";

    public static final String SCHMSG_READ = "7";//阅读上报

    //校园或者其余是否有消息
    public static final String HAS_SCHMSG_HOMEWORK = "hmhomework";
    public static final String HAS_SCHMSG_SCHEDULE = "hmschedule";
    public static final String HAS_SCHMSG_NOTICE = "hmnotice";
    public static final String HAS_SCHMSG_GRADE = "hmgrade";

    public static final String HAS_MSG_SYSTEM = "hmsgsystem";
    public static final String HAS_MSG_SCHOOL= "hmsgschool";
    public static final String HAS_MSG_DYNAMIC = "hmsgdynamic";


    /**
     * General push codes are 1, 2, 3 and 5, with no 4.
     */
    public static final String JP_SYSTEM = "1";
    public static final String JP_SCHOOL = "2";
    public static final String JP_DYNAMIC = "3";
    public static final String JP_GRADE = "5";

    /**
     * School push codes reuse "1" and "2", which general push codes also use, so a code only
     * identifies a kind together with the group it belongs to.
     */
    public static final String JP_SCH_HOMEWORK = "1";
    public static final String JP_SCH_GRADE = "2";
    public static final String JP_SCH_SCHEDULE = "3";
    public static final String JP_SCH_NOTICE = "4";


}
