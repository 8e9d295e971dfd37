/*
 * Two requests for school news: a paged list of SchoolInfo for a class pair, and a single
 * StudentInfo summary for one student.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SchoolInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.StudentInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request.SchoolInfoService;

import java.util.List;

public class SchoolInfoModel extends RequestModel {

    /**
     * Both classId and fclassId go into the body along with page and size; neither is checked
     * here.
     */
    public void getSchoolInfo(String classId, String fclassId, int page, int pageSize,
                              ResponseListener<List<SchoolInfo>> listener) {
        send(createRetorfitService(SchoolInfoService.class).getSchoolInfo(
                body("classId", classId, "fclassId", fclassId, "page", page, "size", pageSize)), listener);
    }

    /**
     * Returns one object rather than a list, and it is keyed only by studentId.
     */
    public void getStudentInfo(String studentId, ResponseListener<StudentInfo> listener) {
        send(createRetorfitService(SchoolInfoService.class).getStudentInfo(body("studentId", studentId)), listener);
    }
}
