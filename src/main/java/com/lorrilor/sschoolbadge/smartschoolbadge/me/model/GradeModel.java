/*
 * Fetches one page of a student's grades through GradeService from the message package, and the
 * listener receives a GradeInfo list.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.GradeInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request.GradeService;

import java.util.List;

/**
 * 成绩：学生的成绩，按页
 */
public class GradeModel extends RequestModel {

    public void getGrade(String studentId, String page, String size, ResponseListener<List<GradeInfo>> listener) {
        // page and size go through as strings with no range check, so the caller controls paging.
        send(createRetorfitService(GradeService.class).getGarde(
                body("studentId", studentId, "page", page, "size", size)), listener);
    }
}
