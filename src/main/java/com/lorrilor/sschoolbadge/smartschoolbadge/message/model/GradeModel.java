/*
 * Pages through one student's exam scores. The student id, page number and page size go into the
 * body under studentId, page and size, and the page's list of GradeInfo goes to the listener.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.GradeInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request.GradeService;

import java.util.List;

public class GradeModel extends RequestModel {

    public void getGarde(String studentId, int page, int pageSize, ResponseListener<List<GradeInfo>> listener) {
        send(createRetorfitService(GradeService.class).getGarde(
                body("studentId", studentId, "page", page, "size", pageSize)), listener);
    }
}
