/*
 * Fetches one page of a student's notices through HomeworkService. noticeType picks the kind of
 * notice, and page and pageSize go out under the keys page and size.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.NoticeInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.request.HomeworkService;

import java.util.List;

public class HomeworkModel extends RequestModel {

    /**
     * noticeType "1" 通知，"2" 作业
     */
    public void getNotice(String studentId, String noticeType, int page, int pageSize,
                          ResponseListener<List<NoticeInfo>> listener) {
        // The body keys are the same as NoticeModel's request; only the service interface differs.
        send(createRetorfitService(HomeworkService.class).getNotice(body("studentId", studentId,
                "noticeType", noticeType, "page", page, "size", pageSize)), listener);
    }
}
