// Part of the stand-in for the app's backend (stubs/server, test class path only): the small seed
// data set loaded at start. Dates are placed around the start time ("today 09:00" = base), so every
// session state of the app shows at once: finished, absent (make-up applies), running with tasks of
// every type, signed, open for sign-up and not yet open.
package backend;

import backend.Store.Account;
import backend.Store.Apply;
import backend.Store.Exam;
import backend.Store.Klass;
import backend.Store.Question;
import backend.Store.Result;
import backend.Store.Sclass;
import backend.Store.Student;
import backend.Store.Teacher;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;

/**
 * Fills the shared Store and the Oss object store with one fixed data set in a single call to
 * load, which the Server constructor makes before the server starts listening. Every picture is a
 * 64×64 solid-colour PNG put under seed/ in Oss, and the records keep its served URL, so the app
 * fetches those images over HTTP from this same server. Seeded exam results get their score from
 * Store.score, worked out from their answers, rather than a fixed number.
 */
final class Seed {
    private static final long DAY = Store.DAY, HOUR = 3600;

    static void load(Store st, Oss oss, String url) {
        long base = LocalDate.now().atTime(9, 0).atZone(ZoneId.systemDefault()).toEpochSecond();

        Teacher t = teacher(st, oss, 9, 1009, "李老师", "13900000001", "avatar/teacher.png", 0x3F7FBF);

        klass(st, 30, 2, "校长汇二期", "2023秋季班", 3, "一组");
        klass(st, 31, 3, "校长汇三期", "2024春季班", 1, "一组", 2, "二组");
        // class 32 (another headmaster's, no sessions yet): its student sees the empty home with the archive panel
        Teacher t2 = teacher(st, oss, 10, 1010, "王老师", "13900000002", "avatar/teacher2.png", 0x7F3FBF);
        klass(st, 32, 4, "校长汇四期", "2024秋季班", 1, "一组");
        st.classes.get(32).teacherId = t2.id;

        String created = Store.fmt(base - 120 * DAY, "yyyy-MM-dd");
        student(st, oss, 501, 9001, "张三", "上海明德实业有限公司", 77, 31, 1, false, null, created);
        student(st, oss, 502, 9002, "李四", "北京启航教育科技有限公司", 78, 31, 1, false, "A502", created);
        student(st, oss, 503, 9003, "王五", "杭州育才文化传播有限公司", 79, 31, 1, false, null, created);
        student(st, oss, 504, 9004, "赵六", "深圳智学信息技术有限公司", 80, 31, 2, false, null, created);
        student(st, oss, 505, 9005, "孙七", "南京明志教育集团", 81, 31, 0, true, "A505", created);
        student(st, oss, 506, 9006, "周八", "成都博雅学校", 82, 31, 2, false, null, created);
        student(st, oss, 601, 9101, "钱一", "苏州书香教育咨询有限公司", 83, 30, 3, false, null, created);
        student(st, oss, 602, 9102, "郑二", "无锡启智培训学校", 84, 30, 3, false, null, created);
        student(st, oss, 701, 9201, "冯十", "合肥新知教育咨询有限公司", 85, 32, 1, false, null, created);

        account(st, 1, "13800000001", "张三", "上海明德实业有限公司", 1, 501, null, st.students.get(501).avatar);
        account(st, 2, "13900000001", "李老师", "", 1, null, 9, t.avatar);
        account(st, 3, "13700000003", "吴九", "温州启明教育咨询有限公司", 3, null, null, "");
        account(st, 4, "13700000004", "陈十一", "宁波未来教育科技有限公司", 2, null, null, ""); // identity check failed
        account(st, 5, "13700000005", "林十二", "", 1, null, null, ""); // active, but linked to no CRM record

        String p11 = img(oss, "product/11.png", 0xC0504D), p12 = img(oss, "product/12.png", 0x4F81BD),
                p13 = img(oss, "product/13.png", 0x9BBB59), p14 = img(oss, "product/14.png", 0x8064A2),
                p15 = img(oss, "product/15.png", 0x4BACC6), p16 = img(oss, "product/16.png", 0xF79646);
        // class 31 (the student's class): one session in each state for 张三
        sclass(st, 101, 31, "三期第1课", 11, "学校战略规划与发展", p11, "王教授", 1, "上海", base - 60 * DAY, base - 75 * DAY, 2, 501, 502, 503, 505);
        sclass(st, 102, 31, "三期第2课", 12, "教学管理实务", p12, "陈教授", 2, "杭州", base - 30 * DAY, base - 45 * DAY, 3, 501, 502, 503, 504, 505, 506);
        sclass(st, 103, 31, "三期第3课", 13, "校园文化建设", p13, "刘教授", 1, "上海", base - DAY, base - 20 * DAY, 2, 501, 502, 503, 505, 506);
        st.sclasses.get(103).js += DAY; // runs through tomorrow, so it is running at any hour of today
        sclass(st, 104, 31, "三期第4课", 14, "家校共育", p14, "赵教授", 3, "北京", base + 10 * DAY, base - 20 * DAY, 2, 501, 502, 504);
        sclass(st, 105, 31, "三期第5课", 15, "教师团队建设", p15, "周教授", 1, "上海", base + 40 * DAY, base - 5 * DAY, 2, 502);
        sclass(st, 106, 31, "三期第6课", 16, "招生与品牌建设", p16, "吴教授", 4, "深圳", base + 75 * DAY, base + 30 * DAY, 2);
        // class 30: an older class of the same headmaster; 110 and 111 are make-up sessions for 102
        sclass(st, 109, 30, "二期第1课", 11, "学校战略规划与发展", p11, "王教授", 1, "上海", base - 90 * DAY, base - 105 * DAY, 2, 601, 602);
        sclass(st, 110, 30, "二期第2课", 12, "教学管理实务", p12, "陈教授", 2, "杭州", base + 20 * DAY, base - 10 * DAY, 3, 601);
        sclass(st, 111, 30, "二期第3课", 12, "教学管理实务", p12, "陈教授", 5, "南京", base + 50 * DAY, base + 5 * DAY, 3);

        apply(st.leaves, 301, 102, 0, 501, 1, "公司年检，无法参加", "2", "同意", base - 35 * DAY);
        apply(st.leaves, 302, 102, 0, 506, 0, "出差在外", "2", "同意", base - 34 * DAY);
        apply(st.leaves, 303, 104, 0, 501, 1, "家中有事", "3", "课程重要，请按时参加", base - 2 * DAY);
        apply(st.leaves, 304, 104, 0, 504, 0, "身体不适", "1", "", base - DAY);
        apply(st.bukes, 351, 102, 110, 506, 0, "申请补上第2课", "1", "", base - 3 * DAY);

        // finished session 101: an ended exam and survey, both taken by 张三 and 李四
        Exam e = exam(st, 1011, 101, "exam", "第1课 课后考试", base - 59 * DAY, base - 52 * DAY, 30);
        q(e, 10111, "single", 50, "校长的首要职责是？", "1", "制定学校发展规划", "亲自授课", "管理食堂", "招生宣传");
        q(e, 10112, "multiple", 50, "以下哪些属于教学管理？", "1,2,4", "课程安排", "教师培训", "校舍出租", "教学评估");
        result(st, e, 501, base - 58 * DAY, "10111", "[\"1\"]", "10112", "[\"1\",\"3\"]");
        result(st, e, 502, base - 58 * DAY, "10111", "[\"1\"]", "10112", "[\"1\",\"2\",\"4\"]");
        e = exam(st, 1015, 101, "survey", "第1课 满意度调查", base - 59 * DAY, base - 52 * DAY, 0);
        survey(e, 1015);
        result(st, e, 501, base - 58 * DAY, "10151", "[\"4\",\"老师讲得很好\"]", "10152", "[\"1\",\"\"]", "10153", "[\"1\",\"2\"]", "10154", "[\"希望多一些案例\",\"\"]");
        result(st, e, 502, base - 58 * DAY, "10151", "[\"5\",\"\"]", "10152", "[\"1\",\"\"]", "10153", "[\"2\"]", "10154", "[\"无\",\"\"]");
        // session 102 (张三 absent)
        e = exam(st, 1021, 102, "exam", "第2课 课后考试", base - 29 * DAY, base - 22 * DAY, 20);
        q(e, 10211, "single", 100, "教学管理的核心环节是？", "2", "排课", "课堂教学", "考勤", "后勤");
        result(st, e, 502, base - 28 * DAY, "10211", "[\"2\"]");
        // running session 103: one open task of every type
        long day2 = Math.min(base - HOUR, Store.now() - 60), end = base + 8 * DAY;
        e = exam(st, 1031, 103, "exam", "第3课 课后考试", base - DAY + HOUR, end, 30);
        q(e, 10311, "single", 30, "学校文化建设的核心是？", "1", "共同价值观", "统一校服", "校徽设计", "墙面标语");
        q(e, 10312, "single", 30, "家校沟通最有效的方式是？", "3", "群发通知", "年终总结", "定期面谈", "张贴公告");
        q(e, 10313, "multiple", 40, "提升教师专业发展的途径有哪些？", "1,2,4", "校本教研", "外出培训", "延长工时", "师徒结对");
        result(st, e, 502, base - DAY + 3 * HOUR, "10311", "[\"1\"]", "10312", "[\"2\"]", "10313", "[\"1\",\"2\",\"4\"]");
        e = exam(st, 1032, 103, "exercise", "第3课 课后练习", base - DAY + 5 * HOUR, end, 0);
        q(e, 10321, "text", 0, "结合本课内容，写出你所在学校的三项文化建设措施。", "");
        q(e, 10322, "text", 0, "上传一张学校文化活动的照片并简要说明。", "");
        result(st, e, 505, base - DAY + 8 * HOUR, "10321", "[\"开展读书节、设立文化长廊、制定校训\",\"\"]", "10322",
                "[\"校园开放日\",\"" + img(oss, "exercise/seed/505.png", 0x77AA55) + "\"]");
        e = exam(st, 1033, 103, "plan", "第3课 落地方案", day2, end, 0);
        q(e, 10331, "text", 0, "制定本学期校园文化建设的落地方案（目标、步骤、时间）。", "");
        e = exam(st, 1034, 103, "transition", "第3课 转训", day2, end, 0);
        q(e, 10341, "text", 0, "描述你向学校管理团队转训本课内容的情况。", "");
        e = exam(st, 1035, 103, "survey", "第3课 满意度调查", day2, end, 0);
        survey(e, 1035);
        // signed session 104: its exercise opens only after the class
        e = exam(st, 1041, 104, "exercise", "第4课 课后练习", base + 11 * DAY, base + 18 * DAY, 0);
        q(e, 10411, "text", 0, "列出你计划开展的三项家校共育活动。", "");
        for (int i = 2; i <= 30; i++) q(e, 10410 + i, "text", 0, "家校共育第" + i + "题", "");
        // and a long survey of star and text questions
        e = exam(st, 1045, 104, "survey", "第4课 满意度调查", base + 11 * DAY, base + 18 * DAY, 0);
        for (int i = 1; i <= 24; i++) q(e, 10450 + i, i % 2 == 1 ? "surveyStar" : "surveyText", 0, "第4课调查第" + i + "题", "");

        message(st, 501, "报名成功", "您已成功报名《家校共育》三期第4课。", "1", base - 5 * DAY);
        message(st, 501, "开课提醒", "您报名的《校园文化建设》三期第3课已开课，请按时参加。", "2", base - DAY);
        message(st, 501, "作业提醒", "三期第3课的课后练习已发布，请按时完成。", "2", base - DAY + 6 * HOUR);
        st.message(2, null, "系统通知", "新学期班级“校长汇三期”已建立。", base - 100 * DAY).status = "1";

        album(st, oss, 701, 31, 101, "三期第1课 课堂风采", base - 58 * DAY, 0xE6B8AF, 0xF9CB9C, 0xFFE599, 0xB6D7A8, 0xA2C4C9);
        album(st, oss, 702, 31, 102, "三期第2课 合影", base - 28 * DAY, 0x9FC5E8, 0xB4A7D6);
        album(st, oss, 703, 30, 109, "二期第1课 课堂风采", base - 88 * DAY, 0xD5A6BD, 0xEA9999);

        banner(st, img(oss, "banner/1.png", 0xCC4125), "outlink", url + "page/news");
        banner(st, img(oss, "banner/2.png", 0x3C78D8), "none", "");
        st.links.put("zhixingban", url + "page/zhixingban");
        st.links.put("xuanxiuke", "");
        st.update.putAll(Server.m("versionCode", 1, "versionName", "1.0.0", "content", "", "url", "", "force", 0));

        st.pages.put("user", Server.html("用户协议", "<p>欢迎使用本应用。使用前请阅读本协议：您应提供真实的身份信息，"
                + "妥善保管账号，并仅将本应用用于课程学习与班级管理。</p>"));
        st.pages.put("privacy", Server.html("隐私政策", "<p>我们仅收集提供服务所必需的信息（手机号、姓名、单位、上传的作业图片），"
                + "不会向第三方出售您的个人信息。</p>"));
        st.pages.put("news", Server.html("校长汇动态", "<p>三期第5课《教师团队建设》现已开放报名。</p>"));
        st.pages.put("zhixingban", Server.html("执行班", "<p>执行班课程安排将在开班前通知。</p>"));

        for (String c : new String[]{"上海明远教育咨询有限公司", "上海明德教育科技有限公司", "北京启明星文化传播有限公司",
                "杭州育英教育集团", "广州博学培训学校", "深圳前海智学科技有限公司"}) {
            st.companies.add(c);
        }
        for (Student s : st.students.values()) if (!st.companies.contains(s.company)) st.companies.add(s.company);
    }

    private static String img(Oss oss, String key, int rgb) {
        oss.put("seed/" + key, Oss.png(rgb), "image/png");
        return oss.url("seed/" + key);
    }

    private static Teacher teacher(Store st, Oss oss, int id, int appId, String name, String phone, String avatarKey, int rgb) {
        Teacher t = new Teacher();
        t.id = id;
        t.appId = appId;
        t.name = name;
        t.phone = phone;
        t.avatar = img(oss, avatarKey, rgb);
        st.teachers.put(id, t);
        return t;
    }

    private static void klass(Store st, int id, int term, String name, String termName, Object... groups) {
        Klass k = new Klass();
        k.id = id;
        k.termId = term;
        k.teacherId = 9;
        k.name = name;
        k.termName = termName;
        for (int i = 0; i < groups.length; i += 2) k.groups.put((Integer) groups[i], (String) groups[i + 1]);
        st.classes.put(id, k);
    }

    private static void student(Store st, Oss oss, int id, int headmasterId, String name, String company, int customerId,
                                int classId, int groupId, boolean officer, String archiveId, String created) {
        Student s = new Student();
        s.id = id;
        s.headmasterId = headmasterId;
        s.name = name;
        s.company = company;
        s.customerId = customerId;
        s.classId = classId;
        s.groupId = groupId;
        s.officer = officer;
        s.archiveId = archiveId;
        s.createdAt = created;
        s.phone = "1380000" + String.format("%04d", id - 500);
        s.avatar = img(oss, "avatar/" + id + ".png", 0x555555 + id * 0x10203);
        st.students.put(id, s);
    }

    private static void account(Store st, int id, String phone, String name, String company, int status, Integer stuId,
                                Integer teacherId, String avatar) {
        Account a = new Account();
        a.id = id;
        a.phone = phone;
        a.zip = "86";
        a.name = name;
        a.company = company;
        a.status = status;
        a.stuId = stuId;
        a.teacherId = teacherId;
        a.avatar = avatar;
        a.hash = "seed-" + phone;
        st.accounts.add(a);
    }

    private static void sclass(Store st, int id, int classId, String name, int product, String course, String image,
                               String teacher, int cityId, String city, long kk, long signupStart, int credit, int... signed) {
        Sclass c = new Sclass();
        c.id = id;
        c.classId = classId;
        c.name = name;
        c.productId = product;
        c.product = course;
        c.course = course;
        c.image = image;
        c.teacherId = 800 + product;
        c.teacher = teacher;
        c.cityId = cityId;
        c.city = city;
        c.address = city + "市培训中心" + (id % 10 + 1) + "号教室";
        c.contactId = 9;
        c.contact = "李老师";
        c.kk = kk;
        c.js = kk + DAY + 8 * HOUR;
        c.signupStart = signupStart;
        c.credit = credit;
        for (int s : signed) c.signed.add(s);
        st.sclasses.put(id, c);
    }

    private static void apply(List<Apply> list, int id, int sclass, int target, int stuId, int accountId, String reason,
                              String status, String check, long created) {
        Apply a = new Apply();
        a.id = id;
        a.sclassId = sclass;
        a.target = target;
        a.stuId = stuId;
        a.accountId = accountId;
        a.classId = target == 0 ? 31 : 30;
        a.reason = reason;
        a.status = status;
        a.checkReason = check;
        a.checkUserId = "1".equals(status) ? null : 9;
        a.created = created;
        a.updated = "1".equals(status) ? created : created + DAY;
        list.add(a);
    }

    private static Exam exam(Store st, int id, int sclass, String type, String name, long start, long end, int minutes) {
        Exam e = new Exam();
        e.id = id;
        e.sclassId = sclass;
        e.type = type;
        e.name = name;
        e.start = start;
        e.end = end;
        e.minutes = minutes;
        st.exams.put(id, e);
        return e;
    }

    /** A question; options get ids "1".."n" and letters A..; right = comma-separated option ids. */
    private static void q(Exam e, int id, String type, int score, String text, String right, String... options) {
        Question q = new Question();
        q.id = id;
        q.type = type;
        q.score = score;
        q.text = text;
        for (int i = 0; i < options.length; i++) q.options.add(new String[]{String.valueOf(i + 1), String.valueOf((char) ('A' + i)), options[i]});
        for (String r : right.split(",")) if (!r.isEmpty()) q.right.add(r);
        e.questions.add(q);
    }

    private static void survey(Exam e, int id) {
        q(e, id * 10 + 1, "surveyStar", 0, "对授课老师的整体满意度", "");
        q(e, id * 10 + 2, "surveySingle", 0, "课程内容是否符合您的预期？", "", "非常符合", "基本符合", "不符合");
        q(e, id * 10 + 3, "surveyMultiple", 0, "您最喜欢的环节有哪些？", "", "专题讲授", "案例分析", "小组研讨", "学校参访");
        q(e, id * 10 + 4, "surveyText", 0, "您对课程还有哪些建议？", "");
    }

    private static void result(Store st, Exam e, int stuId, long when, String... qa) {
        Result r = new Result();
        r.id = st.next();
        r.examId = e.id;
        r.stuId = stuId;
        r.start = when - 20 * 60;
        r.end = r.created = when;
        Map<String, List<String>> answers = new java.util.LinkedHashMap<>();
        for (int i = 0; i < qa.length; i += 2) {
            r.details.put(qa[i], qa[i + 1]);
            answers.put(qa[i], Api.values(qa[i + 1]));
        }
        r.score = Store.score(e, r.details, answers);
        st.results.add(r);
    }

    private static void message(Store st, int stuId, String title, String content, String status, long when) {
        st.message(null, stuId, title, content, when).status = status;
    }

    private static void album(Store st, Oss oss, int id, int classId, int sclass, String name, long created, int... colours) {
        Store.Album a = new Store.Album();
        a.id = id;
        a.classId = classId;
        a.sclassId = sclass;
        a.name = name;
        a.created = created;
        for (int i = 0; i < colours.length; i++) a.preview.add(img(oss, "album/" + id + "-" + i + ".png", colours[i]));
        st.albums.add(a);
    }

    private static void banner(Store st, String image, String type, String value) {
        Store.Banner b = new Store.Banner();
        b.image = image;
        b.position = "index";
        b.type = type;
        b.value = value;
        st.banners.add(b);
    }
}
