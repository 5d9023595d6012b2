package com.jalvavik.xzh.base.listenview;

import com.jalvavik.xzh.base.bean.StudentDTO;
import com.jalvavik.xzh.base.bean.TClassNum;
import com.jalvavik.xzh.base.bean.TClassTypeBean;
import com.jalvavik.xzh.base.bean.ThomeList;

import java.util.List;

/**
 * A headmaster's class progress: counts, task types, results and the class summary.
 */
public interface TeacherMeClassView {
    void getTopiNfo(TClassNum info);

    void getBottomList(List<TClassTypeBean> list);

    void setResultList(StudentDTO data);

    void setClassmiddleInfo(ThomeList info);
}
