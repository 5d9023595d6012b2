// Part of the stand-in for the app's backend (stubs/server, test class path only): the app API
// (every path of the app's ApiService and every action of crm/get-headmaster). Each handler reads
// or changes the Store and returns the payload that goes into the reply's "data"; JSON keys are the
// field names of the app's beans.
package backend;

import backend.Server.Fail;
import backend.Server.Req;
import backend.Store.Account;
import backend.Store.Apply;
import backend.Store.Exam;
import backend.Store.Klass;
import backend.Store.Message;
import backend.Store.Question;
import backend.Store.Result;
import backend.Store.Sclass;
import backend.Store.Student;
import backend.Store.Teacher;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

final class Api {
    private final Store store;
    private final Oss oss;
    private final String base;
    private final SecureRandom random = new SecureRandom();

    Api(Store store, Oss oss, String base) {
        this.store = store;
        this.oss = oss;
        this.base = base;
    }

    static boolean isPublic(String path) {
        switch (path) {
            case "api/public/phone-code":
            case "api/public/login-by-phone":
            case "api/user/register":
            case "api/common/update":
            case "api/common/links":
            case "api/banner/index":
                return true;
            default:
                return false;
        }
    }

    Object handle(Req r) {
        switch (r.path) {
            case "api/public/phone-code": return phoneCode(r);
            case "api/public/login-by-phone": return login(r);
            case "api/user/register": return register(r);
            case "api/public/info": return userView(r.user);
            case "api/user/update": return updateAvatar(r);
            case "api/common/update": return store.update;
            case "api/common/links": return store.links;
            case "api/common/upload-token-sts": return oss.issue(r.user.id);
            case "api/banner/index": return banners(r);
            case "api/my/archive": return archive(r);
            case "api/sclass/info": return smallClass(sclass(r.p("id")));
            case "api/apply-leave/index": return page(r, applications(store.leaves, student(r), true, this::leaveView));
            case "api/apply-leave/info": return leaveInfo(r);
            case "api/apply-leave/submit": return leaveSubmit(r);
            case "api/apply-leave/update": return applyUpdate(r, store.leaves, null);
            case "api/apply-leave/cancel": return applyCancel(r, store.leaves);
            case "api/apply-buke/index": return page(r, applications(store.bukes, student(r), false, this::bukeView));
            case "api/apply-buke/info": return bukeInfo(r);
            case "api/apply-buke/submit": return bukeSubmit(r);
            case "api/apply-buke/update": return applyUpdate(r, store.bukes, r.p("new_sclass_id"));
            case "api/apply-buke/cancel": return applyCancel(r, store.bukes);
            case "api/album/index": return albums(r);
            case "api/my/exam": return myExams(r);
            case "api/message/unread-num": return Server.m("num", String.valueOf(unread(r.user)));
            case "api/message/read": return readMessage(r);
            case "api/message/index": return page(r, messages(r.user));
            case "api/exam/index": return examIndex(r);
            case "api/exam/info": return examInfo(r);
            case "api/exam/result": return examPaper(r);
            case "api/exam/submit": return submit(r);
            case "api/teacher/class-list": return teacherClasses(r);
            case "api/teacher/student": return contacts(r);
            case "api/teacher/remain": return Server.m("total", String.valueOf(pending(r)));
            case "api/teacher-progress/exam-count": return examCount(r);
            case "api/teacher-progress/exam": return examTypes(r);
            case "api/teacher-progress/exam-detail": return examDetail(r);
            case "api/teacher-progress/score": return scores(r);
            case "api/teacher/remind-all": return remindAll(r);
            case "api/teacher/remind": return remindOne(r);
            case "api/teacher/sclass-count": return sclassCounts(r);
            case "api/teacher/sclass-leave": return page(r, sclassApplications(r, store.leaves, this::leaveView));
            case "api/teacher/sclass-buke": return page(r, sclassApplications(r, store.bukes, this::bukeView));
            case "api/teacher/leave-check": return check(r, store.leaves, r.p("applyLeaveId"));
            case "api/teacher/buke-check": return check(r, store.bukes, r.p("applyBukeId"));
            case "api/teacher/leave-list": return Server.m("data", page(r, teacherApplications(r, store.leaves, this::leaveView)));
            case "api/teacher/buke-list": return Server.m("data", page(r, teacherApplications(r, store.bukes, this::bukeView)));
            case "crm/get-headmaster": return crm(r);
            default: throw new Fail(404, "no such path: " + r.path);
        }
    }

    private Object crm(Req r) {
        String action = r.p("action");
        switch (action == null ? "" : action) {
            case "get_stu_credit_info": return creditInfo(r);
            case "get_stu_credit_rank": return rank(r.i("class_id"));
            case "get_stu_credit_detail_info": return creditDetail(r);
            case "get_stu_class_group_credit": return groupCredit(r);
            case "get_stu_sclass_sign_group": return signGroups(r);
            case "get_stu_sclass_sign_group_detail": return signGroupDetail(r);
            case "get_stu_sclass_sign_group_state": return signState(r);
            case "update_signup_confirm_attend": return signUp(r);
            case "get_sclass_by_month": return monthSclasses(r);
            case "get_teacher_sclass_schedule": return months(r);
            case "get_teacher_sclass_info": return List.of(thome(sclass(r.p("sclass_id"))));
            case "get_sclass_list": return classSclasses(r);
            case "get_student_class_list": return studentClasses(r, false);
            case "get_student_class_recent": return studentClasses(r, true);
            case "get_absent_sclass_list": return makeupOptions(r);
            default: throw new Fail(400, "unknown action: " + action);
        }
    }

    // ---- helpers ----

    private static String s(Object o) {
        return String.valueOf(o);
    }

    private static Map<String, Object> m(Object... kv) {
        return Server.m(kv);
    }

    private Student student(Req r) {
        Student s = r.user.stuId == null ? null : store.students.get(r.user.stuId);
        if (s == null) throw new Fail(403, "not a student account");
        return s;
    }

    private Teacher teacher(Req r) {
        Teacher t = r.user.teacherId == null ? null : store.teachers.get(r.user.teacherId);
        if (t == null) throw new Fail(403, "not a headmaster account");
        return t;
    }

    private Sclass sclass(String id) {
        Sclass c = store.sclasses.get(Server.toInt(id));
        if (c == null) throw new Fail(404, "no such session: " + id);
        return c;
    }

    private Klass klass(String id) {
        Klass k = store.classes.get(Server.toInt(id));
        if (k == null) throw new Fail(404, "no such class: " + id);
        return k;
    }

    private Student studentParam(String id) {
        Student s = store.students.get(Server.toInt(id));
        if (s == null) throw new Fail(404, "no such student: " + id);
        return s;
    }

    private Exam exam(String id) {
        Exam e = store.exams.get(Server.toInt(id));
        if (e == null) throw new Fail(404, "no such exam: " + id);
        return e;
    }

    private List<Object> page(Req r, List<?> all) {
        int size = Math.max(1, r.i("size", 10)), from = (Math.max(1, r.i("page", 1)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private boolean teachesClass(Teacher t, int classId) {
        Klass k = store.classes.get(classId);
        return k != null && k.teacherId == t.id;
    }

    private Sclass teacherSclass(Req r, String id) {
        Sclass c = sclass(id);
        if (!teachesClass(teacher(r), c.classId)) throw new Fail(403, "not your class");
        return c;
    }

    // ---- account ----

    private Object phoneCode(Req r) {
        String phone = r.p("phone");
        if (phone == null || phone.isEmpty()) throw new Fail(400, "phone is required");
        String code = String.format("%06d", random.nextInt(1000000));
        store.codes.put(phone, code);
        // No SMS is sent here: the code goes to standard output and is also returned in the
        // reply's data.
        System.out.println("[backend] SMS code for +" + r.p("zip") + " " + phone + ": " + code);
        return m("phone", phone, "code", code);
    }

    private Object login(Req r) {
        String phone = r.p("phone"), code = r.p("code");
        if (phone == null || code == null || !code.equals(store.codes.get(phone))) throw new Fail(400, "wrong code");
        store.codes.remove(phone);
        return userView(store.accountByPhone(phone));
    }

    private Object register(Req r) {
        String phone = r.p("phone"), name = r.p("name"), company = r.p("company");
        if (phone == null || phone.isEmpty() || name == null || name.isEmpty()) throw new Fail(400, "phone and name are required");
        Account a = store.accountByPhone(phone);
        if (a == null) {
            a = new Account();
            a.id = store.next();
            a.phone = phone;
            a.hash = Server.hex(random, 16);
            a.avatar = "";
            store.accounts.add(a);
        }
        if (a.status != 1) {
            a.zip = r.p("zip");
            a.name = name;
            a.company = company;
            a.status = 3;
            for (Student s : store.students.values()) {
                if (s.name.equals(name) && store.accountOf(s) == null) {
                    a.stuId = s.id;
                    a.status = 1;
                    a.avatar = s.avatar;
                    break;
                }
            }
            if (company != null && !company.isEmpty() && !store.companies.contains(company)) store.companies.add(company);
        }
        return userView(a);
    }

    Map<String, Object> userView(Account a) {
        if (a == null) return m("userInfo", null, "crmUserInfo", null, "crmTeacherInfo", null);
        Student s = a.stuId == null ? null : store.students.get(a.stuId);
        Teacher t = a.teacherId == null ? null : store.teachers.get(a.teacherId);
        Klass k = s == null ? null : store.classes.get(s.classId);
        return m("userInfo", m("id", a.id, "hash", a.hash, "status", a.status, "avatar", a.avatar, "phone", a.phone,
                        "zip", a.zip, "name", a.name, "company", a.company),
                "crmUserInfo", s == null ? null : m("stu_id", s(s.id), "class_id", s(s.classId), "name", s.name,
                        "class_name", k.name, "company_id", s.customerId, "created_at", s.createdAt,
                        "headmaster_id", s.headmasterId, "phone", s.phone, "app_url", s.avatar),
                "crmTeacherInfo", t == null ? null : m("id", t.id, "name", t.name, "avatar", t.avatar, "phone", t.phone,
                        "app_id", t.appId));
    }

    private Object updateAvatar(Req r) {
        String avatar = r.p("avatar");
        if (avatar == null || avatar.isEmpty()) throw new Fail(400, "avatar is required");
        r.user.avatar = avatar;
        if (r.user.stuId != null) store.students.get(r.user.stuId).avatar = avatar;
        if (r.user.teacherId != null) store.teachers.get(r.user.teacherId).avatar = avatar;
        return userView(r.user);
    }

    private Object banners(Req r) {
        List<Object> list = new ArrayList<>();
        int max = r.i("number", 100);
        for (Store.Banner b : store.banners) {
            if (list.size() < max && (r.p("position") == null || r.p("position").equals(b.position))) {
                list.add(m("image", b.image, "position", b.position, "bind", m("type", b.type, "value", b.value)));
            }
        }
        return list;
    }

    private Object archive(Req r) {
        Student s = r.user.stuId == null ? null : store.students.get(r.user.stuId);
        return s == null || s.archiveId == null ? null : m("id", s.archiveId, "stu_id", s.id, "name", s.name, "company", s.company);
    }

    // ---- views of sessions ----

    private Map<String, Object> crmSclass(Sclass c) {
        return m("id", c.id, "name", c.name, "image", c.image, "teacher_name", c.teacher, "product_name", c.product,
                "city_name", c.city, "kk_date", s(c.kk), "js_date", s(c.js));
    }

    private Map<String, Object> bukeSclass(Sclass c) {
        return m("id", c.id, "name", c.name, "image", c.image, "teacher_name", c.teacher, "product_name", c.product,
                "city_name", c.city, "kk_date", c.kk, "js_date", c.js);
    }

    private String teacherState(Sclass c) {
        long now = Store.now();
        return c.kk > now ? "not_start" : c.js >= now ? "in_class" : "finish_class";
    }

    private Map<String, Object> smallClass(Sclass c) {
        Klass k = store.classes.get(c.classId);
        Integer pct = store.satisfaction(c.id);
        return m("id", s(c.id), "sclass_id", s(c.id), "class_id", s(c.classId), "teacher_id", s(c.teacherId),
                "teacher_name", c.teacher, "term_id", s(k.termId), "term_name", k.termName, "class_name", k.name,
                "sclass_name", c.name, "product_id", s(c.productId), "product_name", c.product, "product_image", c.image,
                "course_name", c.course, "city_id", s(c.cityId), "city_name", c.city, "sclass_address", c.address,
                "kk_date", c.kk, "js_date", c.js, "state", teacherState(c), "percent", pct == null ? null : s(pct));
    }

    private Map<String, Object> thome(Sclass c) {
        Klass k = store.classes.get(c.classId);
        int total = 0, signed = 0, absent = 0, bk = 0, leaves = 0, leavesPending = 0, bukes = 0, bukesPending = 0;
        for (Student st : store.roster(c)) {
            total++;
            String state = store.memberState(st, c);
            if ("signed".equals(state)) signed++;
            if ("absent".equals(state)) {
                absent++;
                if (store.inMemberTab(st, c, "bk")) bk++;
            }
        }
        for (Apply a : store.leaves) if (a.sclassId == c.id && !"4".equals(a.status)) { leaves++; if ("1".equals(a.status)) leavesPending++; }
        for (Apply a : store.bukes) if (a.sclassId == c.id && !"4".equals(a.status)) { bukes++; if ("1".equals(a.status)) bukesPending++; }
        Integer pct = store.satisfaction(c.id);
        return m("sclass_id", s(c.id), "class_id", s(c.classId), "teacher_name", c.teacher, "sclass_name", c.name,
                "term_name", k.termName, "class_name", k.name, "city_name", c.city, "product_name", c.product,
                "product_image", c.image, "sclass_start_date", c.kk, "sclass_end_date", c.js,
                "total_num", s(total), "signed_num", s(signed), "not_signed_num", s(total - signed - absent),
                "absent_num", s(absent), "bk_num", s(bk), "wait_bk_num", s(absent - bk),
                "leave_num", s(leaves), "buke_num", s(bukes), "leave_remin_num", s(leavesPending),
                "buke_remin_num", s(bukesPending), "percent", pct == null ? null : s(pct));
    }

    // ---- people ----

    private Map<String, Object> member(Student s) {
        Account a = store.accountOf(s);
        return m("stu_name", s.name, "app_url", s.avatar, "phone", s.phone, "customer_name", s.company,
                "customer_id", s.customerId, "headmaster_id", s.headmasterId, "stu_id", s.id,
                "userId", a == null ? null : s(a.id), "archiveId", s.archiveId);
    }

    private List<Object> officers(List<Student> people) {
        List<Object> list = new ArrayList<>();
        for (Student s : people) if (s.officer) list.add(member(s));
        return list;
    }

    /** The class's groups (and a group of make-up students when the list holds any), members built by fn. */
    private List<Object> groups(int classId, List<Student> people, boolean inline, Function<Student, Map<String, Object>> fn) {
        Map<Integer, String> names = new LinkedHashMap<>(store.classes.get(classId).groups);
        for (Student s : people) if (s.classId != classId) names.put(0, "补课学员");
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> g : names.entrySet()) {
            List<Object> members = new ArrayList<>();
            for (Student s : people) {
                boolean in = g.getKey() == 0 ? s.classId != classId : s.classId == classId && !s.officer && s.groupId == g.getKey();
                if (in) members.add(fn.apply(s));
            }
            list.add(m("group_id", s(g.getKey()), "group_name", g.getValue(), "total", s(members.size()),
                    "xz_group_info", inline ? members : new ArrayList<>()));
        }
        return list;
    }

    private Map<String, Object> userBrief(Student s) {
        return m("id", s.id, "name", s.name, "avatar", s.avatar, "company", s.company, "phone", s.phone);
    }

    private Object contacts(Req r) {
        Klass k = klass(r.p("classId"));
        boolean own = r.user.teacherId != null ? k.teacherId == r.user.teacherId
                : r.user.stuId != null && store.students.get(r.user.stuId).classId == k.id;
        if (!own) throw new Fail(403, "not your class");
        Teacher t = store.teachers.get(k.teacherId);
        List<Student> people = store.classStudents(k.id);
        return m("crmClassInfo", m("id", k.id, "class_name", k.name, "term_name", k.termName,
                        "crmTeacher", m("id", t.id, "name", t.name, "avatar", t.avatar, "phone", t.phone)),
                "student", m("xz_officer_info", officers(people), "xz_group_info", groups(k.id, people, true, this::member)),
                "totalNum", s(people.size()));
    }

    // ---- leave and make-up applications ----

    private Map<String, Object> applyBase(Apply a) {
        Student s = store.students.get(a.stuId);
        Teacher t = store.teachers.get(store.classes.get(store.sclasses.get(a.sclassId).classId).teacherId);
        return m("id", s(a.id), "sclass_id", s(a.sclassId), "user_id", s(a.accountId), "class_id", s(a.classId),
                "apply_reason", a.reason, "check_reason", a.checkReason,
                "check_user_id", a.checkUserId == null ? null : s(a.checkUserId), "status", a.status,
                "created_at", Store.time(a.created), "updated_at", Store.time(a.updated), "user", userBrief(s),
                "crmTeacher", m("id", t.id, "app_id", t.appId, "name", t.name, "phone", t.phone));
    }

    private Map<String, Object> leaveView(Apply a) {
        Map<String, Object> v = applyBase(a);
        v.put("crmSclass", crmSclass(store.sclasses.get(a.sclassId)));
        return v;
    }

    private Map<String, Object> bukeView(Apply a) {
        Map<String, Object> v = applyBase(a);
        v.put("origin_sclass_id", s(a.sclassId));
        v.put("new_sclass_id", s(a.target));
        v.put("originCrmSclass", bukeSclass(store.sclasses.get(a.sclassId)));
        v.put("newCrmSclass", bukeSclass(store.sclasses.get(a.target)));
        return v;
    }

    private List<Object> applications(List<Apply> all, Student s, boolean withCancelled, Function<Apply, Map<String, Object>> view) {
        List<Object> list = new ArrayList<>();
        for (Apply a : all) if (a.stuId == s.id && (withCancelled || !"4".equals(a.status))) list.add(0, view.apply(a));
        return list;
    }

    private Object leaveInfo(Req r) {
        Apply a = store.active(store.leaves, student(r).id, sclass(r.p("sclassId")).id);
        return a == null ? null : leaveView(a);
    }

    private Object bukeInfo(Req r) {
        Apply a = store.active(store.bukes, student(r).id, sclass(r.p("originSclassId")).id);
        return a == null ? null : bukeView(a);
    }

    private Apply newApply(Req r, List<Apply> list, Student s, Sclass c, String reason) {
        if (reason == null || reason.trim().isEmpty()) throw new Fail(400, "apply_reason is required");
        Apply a = new Apply();
        a.id = store.next();
        a.sclassId = c.id;
        a.stuId = s.id;
        a.accountId = r.user.id;
        a.classId = c.classId;
        a.reason = reason;
        a.created = a.updated = Store.now();
        list.add(a);
        return a;
    }

    private Object leaveSubmit(Req r) {
        Student s = student(r);
        Sclass c = sclass(r.p("sclass_id"));
        if (!store.roster(c).contains(s)) throw new Fail(403, "not in this session");
        String state = store.sclassState(s, c);
        if (!"wait_signup".equals(state) && !"wait_class".equals(state)) throw new Fail(400, "leave is not possible now: " + state);
        Apply old = store.active(store.leaves, s.id, c.id);
        if (old != null && !"3".equals(old.status)) throw new Fail(409, "a leave application exists");
        return m("id", s(newApply(r, store.leaves, s, c, r.p("apply_reason")).id));
    }

    private Object bukeSubmit(Req r) {
        Student s = student(r);
        Sclass origin = sclass(r.p("origin_sclass_id")), target = sclass(r.p("new_sclass_id"));
        if (!store.absent(s, origin)) throw new Fail(400, "no approved leave for this session");
        if (!store.makeupOptions(origin).contains(target)) throw new Fail(400, "not a make-up session for this one");
        Apply old = store.active(store.bukes, s.id, origin.id);
        if (old != null && !"3".equals(old.status)) throw new Fail(409, "a make-up application exists");
        Apply a = newApply(r, store.bukes, s, origin, r.p("apply_reason"));
        a.target = target.id;
        a.classId = target.classId;
        return m("id", s(a.id));
    }

    private Apply ownPending(Req r, List<Apply> list) {
        Student s = student(r);
        for (Apply a : list) {
            if (s(a.id).equals(r.p("id")) && a.stuId == s.id) {
                if (!"1".equals(a.status)) throw new Fail(409, "the application is no longer pending");
                return a;
            }
        }
        throw new Fail(404, "no such application: " + r.p("id"));
    }

    private Object applyUpdate(Req r, List<Apply> list, String newSclass) {
        Apply a = ownPending(r, list);
        String reason = r.p("apply_reason");
        if (reason == null || reason.trim().isEmpty()) throw new Fail(400, "apply_reason is required");
        if (newSclass != null) {
            Sclass target = sclass(newSclass);
            if (!store.makeupOptions(store.sclasses.get(a.sclassId)).contains(target)) throw new Fail(400, "not a make-up session for this one");
            a.target = target.id;
            a.classId = target.classId;
        }
        a.reason = reason;
        a.updated = Store.now();
        return m("id", s(a.id));
    }

    private Object applyCancel(Req r, List<Apply> list) {
        Apply a = ownPending(r, list);
        a.status = "4";
        a.updated = Store.now();
        return m("id", s(a.id), "status", a.status);
    }

    private List<Object> teacherApplications(Req r, List<Apply> all, Function<Apply, Map<String, Object>> view) {
        Teacher t = teacher(r);
        String status = r.p("status"), classId = r.p("classId");
        List<Object> list = new ArrayList<>();
        for (Apply a : all) {
            int cls = store.sclasses.get(a.sclassId).classId;
            if ("4".equals(a.status) || !teachesClass(t, cls)) continue;
            if (classId != null && !classId.isEmpty() && !classId.equals(s(cls))) continue;
            if (status != null && !status.isEmpty() && !status.equals(a.status)) continue;
            list.add(0, view.apply(a));
        }
        return list;
    }

    private List<Object> sclassApplications(Req r, List<Apply> all, Function<Apply, Map<String, Object>> view) {
        Sclass c = teacherSclass(r, r.p("sclassId"));
        List<Object> list = new ArrayList<>();
        for (Apply a : all) if (a.sclassId == c.id && !"4".equals(a.status)) list.add(0, view.apply(a));
        return list;
    }

    private int pending(Req r) {
        Teacher t = teacher(r);
        int n = 0;
        for (Apply a : store.leaves) if ("1".equals(a.status) && teachesClass(t, store.sclasses.get(a.sclassId).classId)) n++;
        for (Apply a : store.bukes) if ("1".equals(a.status) && teachesClass(t, store.sclasses.get(a.sclassId).classId)) n++;
        return n;
    }

    private Object check(Req r, List<Apply> list, String id) {
        Teacher t = teacher(r);
        String status = r.p("status");
        if (!"2".equals(status) && !"3".equals(status)) throw new Fail(400, "status must be 2 or 3");
        for (Apply a : list) {
            if (!s(a.id).equals(id)) continue;
            Sclass c = store.sclasses.get(a.sclassId);
            if (!teachesClass(t, c.classId)) throw new Fail(403, "not your class");
            if (!"1".equals(a.status)) throw new Fail(409, "the application is no longer pending");
            a.status = status;
            a.checkReason = r.p("reason") == null ? "" : r.p("reason");
            a.checkUserId = t.id;
            a.updated = Store.now();
            boolean buke = list == store.bukes;
            if (buke && "2".equals(status)) store.sclasses.get(a.target).signed.add(a.stuId);
            String what = (buke ? "补课申请" : "请假申请") + ("2".equals(status) ? "已通过" : "未通过");
            store.message(null, a.stuId, what, "您对《" + c.course + "》" + c.name + "的" + what
                    + (a.checkReason.isEmpty() ? "" : "：" + a.checkReason), Store.now());
            return m("id", s(a.id), "status", a.status);
        }
        throw new Fail(404, "no such application: " + id);
    }

    private Object sclassCounts(Req r) {
        teacher(r);
        List<Object> list = new ArrayList<>();
        for (String id : Server.ids(r.p("sclassIds"))) {
            Sclass c = teacherSclass(r, id);
            int[] n = new int[4];
            for (Apply a : store.leaves) if (a.sclassId == c.id && !"4".equals(a.status)) { n[0]++; if ("1".equals(a.status)) n[1]++; }
            for (Apply a : store.bukes) if (a.sclassId == c.id && !"4".equals(a.status)) { n[2]++; if ("1".equals(a.status)) n[3]++; }
            list.add(m("sclass_id", s(c.id), "totalLeave", s(n[0]), "remainLeave", s(n[1]), "totalBuke", s(n[2]), "remainBuke", s(n[3])));
        }
        return list;
    }

    // ---- messages ----

    private int unread(Account a) {
        int n = 0;
        for (Message m : store.messagesOf(a)) if ("2".equals(m.status)) n++;
        return n;
    }

    private List<Object> messages(Account a) {
        List<Object> list = new ArrayList<>();
        for (Message m : store.messagesOf(a)) {
            list.add(m("id", s(m.id), "title", m.title, "content", m.content, "created_at", Store.time(m.created), "status", m.status));
        }
        return list;
    }

    private Object readMessage(Req r) {
        String id = r.p("messageId");
        boolean found = false;
        for (Message m : store.messagesOf(r.user)) {
            if ("0".equals(id) || s(m.id).equals(id)) {
                m.status = "1";
                found = true;
            }
        }
        if (!found && !"0".equals(id)) throw new Fail(404, "no such message: " + id);
        return m("num", s(unread(r.user)));
    }

    private Object remindAll(Req r) {
        Teacher t = teacher(r);
        String type = r.p("type") == null ? "" : r.p("type"), course = r.p("courseName");
        List<Student> to = new ArrayList<>();
        if ("archive".equals(type)) {
            Klass k = klass(r.p("classId"));
            if (k.teacherId != t.id) throw new Fail(403, "not your class");
            for (Student s : store.classStudents(k.id)) if (s.archiveId == null) to.add(s);
        } else {
            Sclass c = teacherSclass(r, r.p("sclassId"));
            String tab = "start".equals(type) ? "not_signed" : "buke".equals(type) ? "wait_bk" : null;
            for (Student s : store.roster(c)) if (tab == null || store.inMemberTab(s, c, tab)) to.add(s);
            if (course == null || course.isEmpty()) course = c.course;
        }
        for (Student s : to) remind(s, type, course);
        return m("num", s(to.size()));
    }

    private Object remindOne(Req r) {
        teacher(r);
        Student s = store.studentByHeadmasterId(Server.toInt(r.p("headmasterId")));
        if (s == null) throw new Fail(404, "no such student: " + r.p("headmasterId"));
        remind(s, r.p("type") == null ? "" : r.p("type"), r.p("courseName"));
        return m("num", "1");
    }

    private void remind(Student s, String type, String course) {
        String c = course == null || course.isEmpty() ? "" : "《" + course + "》";
        switch (type) {
            case "start": store.message(null, s.id, "报名提醒", "课程" + c + "正在报名，请尽快报名。", Store.now()); break;
            case "buke": store.message(null, s.id, "补课提醒", "您有课程" + c + "待补课，请尽快申请补课。", Store.now()); break;
            case "archive": store.message(null, s.id, "完善档案提醒", "请尽快完善您的学员档案。", Store.now()); break;
            default: store.message(null, s.id, "班主任提醒", "请关注课程" + c + "的最新安排。", Store.now());
        }
    }

    // ---- albums ----

    private Object albums(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Album a : store.albums) {
            if (!s(a.classId).equals(r.p("classId"))) continue;
            list.add(0, m("id", s(a.id), "name", a.name, "link", base + "page/album?id=" + a.id, "created_at", Store.time(a.created),
                    "preview", a.preview.subList(0, Math.min(4, a.preview.size())), "crmSclass", crmSclass(store.sclasses.get(a.sclassId))));
        }
        return page(r, list);
    }

    // ---- exams ----

    private List<Object> resultsBrief(Exam e, int stuId) {
        List<Object> list = new ArrayList<>();
        for (Result x : store.resultsOf(e.id, stuId)) list.add(m("id", s(x.id), "score", x.score, "created_at", Store.time(x.created)));
        return list;
    }

    private int paperScore(Exam e) {
        int total = 0;
        for (Question q : e.questions) total += q.score;
        return total;
    }

    private List<Object> timeline(Student s, Sclass c) {
        Map<String, List<Object>> days = new LinkedHashMap<>();
        for (Exam e : store.examsOf(c.id)) {
            days.computeIfAbsent(Store.fmt(e.start, "MM月dd日"), d -> new ArrayList<>()).add(m("id", s(e.id), "type", e.type,
                    "name", e.name, "start_time", s(e.start), "end_time", s(e.end), "examStatus", s(Store.examStatus(e)),
                    "examResult", resultsBrief(e, s.id)));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> d : days.entrySet()) list.add(m("datetime", d.getKey(), "data", d.getValue()));
        return list;
    }

    private Object examIndex(Req r) {
        Student s = student(r);
        List<Object> list = new ArrayList<>();
        for (String id : Server.ids(r.p("sclassId"))) {
            Sclass c = store.sclasses.get(Server.toInt(id));
            if (c != null && store.roster(c).contains(s)) list.add(m("sclass_id", s(c.id), "data", timeline(s, c)));
        }
        return list;
    }

    private Object myExams(Req r) {
        Student s = student(r);
        String type = r.p("type");
        List<Object> list = new ArrayList<>();
        for (Sclass c : store.studentSclasses(s)) {
            if (store.absent(s, c)) continue;
            for (Exam e : store.examsOf(c.id)) {
                if (!e.type.equals(type)) continue;
                list.add(0, m("sclass_id", s(c.id), "teacher_name", c.teacher, "product_name", c.product, "image", c.image,
                        "kk_date", c.kk, "js_date", c.js, "exam", m("id", s(e.id), "name", e.name, "type", e.type,
                                "examStatus", Store.examStatus(e), "examResult", resultsBrief(e, s.id))));
                break;
            }
        }
        return page(r, list);
    }

    private Exam studentExam(Req r, String id) {
        Exam e = exam(id);
        if (!store.roster(store.sclasses.get(e.sclassId)).contains(student(r))) throw new Fail(403, "not in this session");
        return e;
    }

    private Object examInfo(Req r) {
        Exam e = studentExam(r, r.p("id"));
        return m("id", s(e.id), "name", e.name, "type", e.type, "start_time", s(e.start), "end_time", s(e.end),
                "time", e.minutes, "examStatus", Store.examStatus(e), "paper", m("name", e.name, "score", paperScore(e)),
                "examResult", resultsBrief(e, student(r).id));
    }

    private Object examPaper(Req r) {
        Exam e = studentExam(r, r.p("id"));
        List<Object> questions = new ArrayList<>();
        for (Question q : e.questions) {
            List<Object> options = new ArrayList<>();
            for (String[] o : q.options) options.add(m("id", o[0], "word", o[1], "title", o[2]));
            questions.add(m("question_id", s(q.id), "score", q.score, "question", m("id", s(q.id), "question", q.text,
                    "type", q.type, "answer", options.isEmpty() ? "" : Server.GSON.toJson(options))));
        }
        List<Object> attempts = new ArrayList<>();
        for (Result x : store.resultsOf(e.id, student(r).id)) {
            List<Object> details = new ArrayList<>();
            for (Map.Entry<String, String> d : x.details.entrySet()) details.add(m("question_id", d.getKey(), "answer", d.getValue()));
            attempts.add(m("id", s(x.id), "created_at", Store.time(x.created), "start_time", s(x.start), "end_time", s(x.end),
                    "score", x.score, "examResultDetail", details));
        }
        return m("id", s(e.id), "name", e.name, "type", e.type, "paper", m("name", e.name, "score", paperScore(e),
                "paperQuestion", questions), "examResult", attempts);
    }

    /** Per question the answer array as JSON text; a body that is not JSON is refused. */
    static Map<String, String> parseAnswers(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        try {
            for (JsonElement el : JsonParser.parseString(text).getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                out.put(o.get("question_id").getAsString(), o.get("answer").getAsJsonArray().toString());
            }
            return out;
        } catch (RuntimeException e) {
            throw new Fail(400, "answer is not a JSON array of answers");
        }
    }

    static List<String> values(String array) {
        List<String> list = new ArrayList<>();
        try {
            JsonArray a = JsonParser.parseString(array).getAsJsonArray();
            for (JsonElement el : a) list.add(el.isJsonNull() ? "" : el.getAsString());
        } catch (RuntimeException ignored) {
        }
        return list;
    }

    private Object submit(Req r) {
        Student s = student(r);
        Exam e = studentExam(r, r.p("exam_id"));
        if (Store.examStatus(e) != 1) throw new Fail(400, Store.examStatus(e) == 2 ? "not open yet" : "already ended");
        if (("exam".equals(e.type) || "survey".equals(e.type)) && !store.resultsOf(e.id, s.id).isEmpty()) throw new Fail(409, "already submitted");
        String text = r.p("answer");
        Map<String, String> details = parseAnswers(text == null ? "" : text);
        Set<String> ids = new LinkedHashSet<>();
        for (Question q : e.questions) ids.add(s(q.id));
        details.keySet().retainAll(ids);
        if (details.isEmpty()) throw new Fail(400, "no answers for this paper");
        Map<String, List<String>> answers = new LinkedHashMap<>();
        for (Map.Entry<String, String> d : details.entrySet()) answers.put(d.getKey(), values(d.getValue()));
        Result x = new Result();
        x.id = store.next();
        x.examId = e.id;
        x.stuId = s.id;
        x.created = Store.now();
        x.start = Server.toLong(r.p("start_time"), x.created);
        x.end = Server.toLong(r.p("end_time"), x.created);
        x.details.putAll(details);
        x.score = Store.score(e, details, answers);
        store.results.add(x);
        return m("id", s(x.id), "score", x.score);
    }

    // ---- headmaster progress ----

    private Exam examOfType(Sclass c, String type) {
        for (Exam e : store.examsOf(c.id)) if (e.type.equals(type)) return e;
        return null;
    }

    private Result latest(Exam e, Student s) {
        List<Result> list = e == null ? List.of() : store.resultsOf(e.id, s.id);
        return list.isEmpty() ? null : list.get(0);
    }

    private Object examCount(Req r) {
        Sclass c = teacherSclass(r, r.p("sclassId"));
        Exam e = examOfType(c, r.p("type"));
        List<Student> roster = store.roster(c);
        int done = 0, max = 0, min = 0, sum = 0;
        for (Student s : roster) {
            Result x = latest(e, s);
            if (x == null) continue;
            max = done == 0 ? x.score : Math.max(max, x.score);
            min = done == 0 ? x.score : Math.min(min, x.score);
            sum += x.score;
            done++;
        }
        return m("examId", e == null ? "" : s(e.id), "maxSore", s(max), "minScore", s(min), "avgScore", s(done == 0 ? 0 : Math.round((float) sum / done)),
                "completeNum", s(done), "totalNum", s(roster.size()), "totalScore", s(e == null ? 0 : paperScore(e)));
    }

    private Object examTypes(Req r) {
        Sclass c = teacherSclass(r, r.p("sclassId"));
        List<Object> list = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<Student> roster = store.roster(c);
        for (Exam e : store.examsOf(c.id)) {
            if (!seen.add(e.type)) continue;
            int done = 0;
            for (Student s : roster) if (latest(e, s) != null) done++;
            list.add(m("type", e.type, "examId", s(e.id), "num", s(done), "total", s(roster.size())));
        }
        return list;
    }

    private Object examDetail(Req r) {
        Sclass c = teacherSclass(r, r.p("sclassId"));
        Exam e = examOfType(c, r.p("type"));
        List<Student> roster = store.roster(c);
        Function<Student, Map<String, Object>> fn = s -> {
            Map<String, Object> v = member(s);
            Result x = latest(e, s);
            v.put("examResultId", x == null ? "0" : s(x.id));
            v.put("examScore", x == null ? "" : s(x.score));
            return v;
        };
        List<Object> officers = new ArrayList<>();
        for (Student s : roster) if (s.officer && s.classId == c.classId) officers.add(fn.apply(s));
        return m("xz_officer_info", officers, "xz_group_info", groups(c.classId, roster, true, fn));
    }

    private Object scores(Req r) {
        teacher(r);
        List<Object> list = new ArrayList<>();
        for (String id : Server.ids(r.p("sclassId"))) {
            Integer pct = store.satisfaction(Server.toInt(id));
            if (pct != null) list.add(m("sclass_id", id, "precent", s(pct)));
        }
        return list;
    }

    private Object teacherClasses(Req r) {
        Teacher t = teacher(r);
        List<Object> list = new ArrayList<>();
        for (Klass k : store.classes.values()) {
            if (k.teacherId == t.id) list.add(m("id", s(k.id), "class_id", s(k.id), "class_name", k.name, "term_id", s(k.termId), "term_name", k.termName));
        }
        return list;
    }

    // ---- crm/get-headmaster ----

    private Map<String, Object> rankBean(Student s, int rank) {
        return m("rank", s(rank), "stu_id", s.id, "stu_name", s.name, "class_name", store.classes.get(s.classId).name,
                "headmaster_id", s.headmasterId, "total", store.credits(s), "app_url", s.avatar);
    }

    private List<Object> rank(int classId) {
        List<Student> list = store.classStudents(classId);
        list.sort((a, b) -> store.credits(b) - store.credits(a));
        List<Object> out = new ArrayList<>();
        for (Student s : list) out.add(rankBean(s, out.size() + 1));
        return out;
    }

    private Object creditInfo(Req r) {
        Student s = studentParam(r.p("stu_id"));
        int rank = 1;
        for (Student o : store.classStudents(s.classId)) if (store.credits(o) > store.credits(s)) rank++;
        return List.of(rankBean(s, rank));
    }

    private Object creditDetail(Req r) {
        Student s = store.studentByHeadmasterId(Server.toInt(r.p("headmaster_id")));
        if (s == null) throw new Fail(404, "no such student: " + r.p("headmaster_id"));
        List<Object> list = new ArrayList<>();
        for (Sclass c : store.creditSclasses(s)) {
            list.add(0, m("sclass_id", c.id, "teacher_name", c.teacher, "course_name", c.course, "product_name", c.product,
                    "credit", c.credit, "city_name", c.city, "sclass_start_date", c.kk, "product_image", c.image));
        }
        return list;
    }

    private Object groupCredit(Req r) {
        Klass k = klass(r.p("class_id"));
        List<Student> people = store.classStudents(k.id);
        return List.of(m("xz_officer_info", officers(people), "xz_group_info", groups(k.id, people, true, s -> {
            Map<String, Object> v = member(s);
            v.put("total", s(store.credits(s)));
            return v;
        })));
    }

    private Object signGroups(Req r) {
        Sclass c = sclass(r.p("sclass_id"));
        List<Student> roster = store.roster(c);
        List<Object> officers = new ArrayList<>();
        for (Student s : roster) if (s.officer && s.classId == c.classId) officers.add(member(s));
        return List.of(m("xz_officer_info", officers, "xz_group_info", groups(c.classId, roster, false, this::member)));
    }

    private Map<String, Object> stateMember(Student s, Sclass c) {
        Map<String, Object> v = member(s);
        v.put("state", store.memberState(s, c));
        return v;
    }

    private Object signGroupDetail(Req r) {
        Sclass c = sclass(r.p("sclass_id"));
        List<Object> groups = groups(c.classId, store.roster(c), true, s -> stateMember(s, c));
        for (Object g : groups) {
            @SuppressWarnings("unchecked") Map<String, Object> group = (Map<String, Object>) g;
            if (group.get("group_id").equals(r.p("group_id")) && !((List<?>) group.get("xz_group_info")).isEmpty()) return List.of(group);
        }
        return List.of();
    }

    private Object signState(Req r) {
        Sclass c = sclass(r.p("sclass_id"));
        String state = r.p("state") == null ? "" : r.p("state");
        List<Object> list = new ArrayList<>();
        for (Student s : store.roster(c)) if (store.inMemberTab(s, c, state)) list.add(stateMember(s, c));
        return list;
    }

    private Object signUp(Req r) {
        Student s = studentParam(r.p("stu_id"));
        if (!Integer.valueOf(s.id).equals(r.user.stuId)) throw new Fail(403, "not your account");
        Sclass c = sclass(r.p("sclass_id"));
        if (!store.roster(c).contains(s)) throw new Fail(403, "not in this session");
        if (c.signed.contains(s.id)) throw new Fail(409, "already signed up");
        if (store.absent(s, c) || !store.signupOpen(c)) throw new Fail(400, "sign-up is not open");
        c.signed.add(s.id);
        return m("sclass_id", s(c.id), "stu_id", s(s.id), "partner_id", r.p("partner_id"));
    }

    private List<Sclass> teacherSclasses(String teacherId) {
        List<Sclass> list = new ArrayList<>();
        for (Sclass c : store.sclasses.values()) if (s(store.classes.get(c.classId).teacherId).equals(teacherId)) list.add(c);
        list.sort((a, b) -> Long.compare(a.kk, b.kk));
        return list;
    }

    private Object monthSclasses(Req r) {
        List<Object> list = new ArrayList<>();
        for (Sclass c : teacherSclasses(r.p("teacher_id"))) if (Store.fmt(c.kk, "yyyy-MM").equals(r.p("month"))) list.add(thome(c));
        return list;
    }

    private Object months(Req r) {
        Set<String> months = new TreeSet<>();
        for (Sclass c : teacherSclasses(r.p("teacher_id"))) if (c.kk != 0) months.add(Store.fmt(c.kk, "yyyy-MM"));
        return new ArrayList<>(months);
    }

    private Object classSclasses(Req r) {
        Klass k = klass(r.p("class_id"));
        List<Object> list = new ArrayList<>();
        for (Sclass c : store.sclasses.values()) if (c.classId == k.id) list.add(smallClass(c));
        return list;
    }

    private Map<String, Object> homeItem(Student s, Sclass c) {
        String state = store.sclassState(s, c);
        boolean tasks = "in_class".equals(state) || "finish_class".equals(state);
        return m("sclass_id", c.id, "class_id", s(c.classId), "sclass_name", c.name, "course_name", c.course,
                "sclass_teacher", c.teacher, "sclass_address", c.address, "sclass_start_date", s(c.kk),
                "sclass_end_date", s(c.js), "sclass_state", state, "product_image", c.image, "contact_id", c.contactId,
                "contact_name", c.contact, "state", m("bm", c.signed.contains(s.id) ? 1 : 0, "qj", store.qj(s, c), "bk", store.bk(s, c)),
                "data", tasks ? timeline(s, c) : new ArrayList<>());
    }

    private Object studentClasses(Req r, boolean recent) {
        Student s = studentParam(r.p("stu_id"));
        List<Sclass> all = store.studentSclasses(s);
        List<Object> list = new ArrayList<>();
        if (!recent) {
            for (Sclass c : all) list.add(homeItem(s, c));
            return list;
        }
        Sclass pick = null;
        for (Sclass c : all) if ("in_class".equals(store.sclassState(s, c))) pick = c;
        for (Sclass c : all) if (pick == null && c.kk > Store.now() && !store.absent(s, c)) pick = c;
        if (pick != null) list.add(homeItem(s, pick));
        return list;
    }

    private Object makeupOptions(Req r) {
        List<Object> list = new ArrayList<>();
        for (Sclass c : store.makeupOptions(sclass(r.p("sclass_id")))) list.add(smallClass(c));
        return list;
    }
}
