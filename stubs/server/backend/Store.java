// Part of the stand-in for the app's backend (stubs/server, test class path only): the stored state
// (accounts, CRM classes and sessions, applications, exams and results, messages...) and the rules
// that derive what each user sees from it. All access goes through the Server's single lock.
package backend;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final long DAY = 86400;

    static final class Account {
        int id, status;
        String hash, phone, zip, name, company, avatar;
        Integer stuId, teacherId;
    }

    static final class Teacher {
        int id, appId;
        String name, phone, avatar;
    }

    static final class Klass {
        int id, termId, teacherId;
        String name, termName;
        final Map<Integer, String> groups = new LinkedHashMap<>();
    }

    static final class Student {
        int id, headmasterId, classId, groupId, customerId;
        String name, phone, avatar, company, createdAt, archiveId;
        boolean officer;
    }

    static final class Sclass {
        int id, classId, productId, teacherId, cityId, contactId, credit;
        String name, product, course, image, teacher, city, address, contact;
        long kk, js, signupStart;
        final Set<Integer> signed = new LinkedHashSet<>();
    }

    static final class Question {
        int id, score;
        String text, type;
        final List<String[]> options = new ArrayList<>();
        final Set<String> right = new LinkedHashSet<>();
    }

    static final class Exam {
        int id, sclassId, minutes;
        String type, name;
        long start, end;
        final List<Question> questions = new ArrayList<>();
    }

    static final class Result {
        int id, examId, stuId, score;
        long start, end, created;
        final Map<String, String> details = new LinkedHashMap<>();
    }

    /** A leave (origin == sclass, target == 0) or a make-up application (target = the new session). */
    static final class Apply {
        int id, sclassId, target, stuId, accountId, classId;
        Integer checkUserId;
        String reason, checkReason = "", status = "1";
        long created, updated;
    }

    static final class Message {
        int id;
        Integer accountId, stuId;
        String title, content, status = "2";
        long created;
    }

    static final class Album {
        int id, classId, sclassId;
        String name;
        long created;
        final List<String> preview = new ArrayList<>();
    }

    static final class Banner {
        String image, position, type, value;
    }

    final List<Account> accounts = new ArrayList<>();
    final Map<Integer, Teacher> teachers = new LinkedHashMap<>();
    final Map<Integer, Klass> classes = new LinkedHashMap<>();
    final Map<Integer, Student> students = new LinkedHashMap<>();
    final Map<Integer, Sclass> sclasses = new LinkedHashMap<>();
    final Map<Integer, Exam> exams = new LinkedHashMap<>();
    final List<Result> results = new ArrayList<>();
    final List<Apply> leaves = new ArrayList<>();
    final List<Apply> bukes = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Album> albums = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    final List<String> companies = new ArrayList<>();
    final Map<String, Object> links = new LinkedHashMap<>();
    final Map<String, Object> update = new LinkedHashMap<>();
    final Map<String, String> pages = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    private int seq = 20000;

    int next() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(long seconds, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(seconds));
    }

    static String time(long seconds) {
        return fmt(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    // ---- look-ups ----

    Account accountByHash(String hash) {
        for (Account a : accounts) if (hash != null && hash.equals(a.hash)) return a;
        return null;
    }

    Account accountByPhone(String phone) {
        for (Account a : accounts) if (a.phone.equals(phone)) return a;
        return null;
    }

    Account accountOf(Student s) {
        for (Account a : accounts) if (s != null && Integer.valueOf(s.id).equals(a.stuId)) return a;
        return null;
    }

    Student studentByHeadmasterId(int headmasterId) {
        for (Student s : students.values()) if (s.headmasterId == headmasterId) return s;
        return null;
    }

    List<Student> classStudents(int classId) {
        List<Student> list = new ArrayList<>();
        for (Student s : students.values()) if (s.classId == classId) list.add(s);
        return list;
    }

    /** The students expected at a session: its class plus those moved there by an approved make-up. */
    List<Student> roster(Sclass c) {
        List<Student> list = classStudents(c.classId);
        for (Apply b : bukes) {
            Student s = students.get(b.stuId);
            if (b.target == c.id && "2".equals(b.status) && !list.contains(s)) list.add(s);
        }
        return list;
    }

    /** Sessions a student sees: the class's own and those joined by an approved make-up, by start date. */
    List<Sclass> studentSclasses(Student s) {
        List<Sclass> list = new ArrayList<>();
        for (Sclass c : sclasses.values()) if (roster(c).contains(s)) list.add(c);
        list.sort((a, b) -> Long.compare(a.kk, b.kk));
        return list;
    }

    /** Latest application of the student for the session that is not cancelled ("4"), or null. */
    Apply active(List<Apply> list, int stuId, int sclassId) {
        Apply found = null;
        for (Apply a : list) if (a.stuId == stuId && a.sclassId == sclassId && !"4".equals(a.status)) found = a;
        return found;
    }

    // ---- derived states (api-spec 5.1) ----

    boolean absent(Student s, Sclass c) {
        Apply l = active(leaves, s.id, c.id);
        return l != null && "2".equals(l.status);
    }

    String sclassState(Student s, Sclass c) {
        long now = now();
        if (absent(s, c)) return "absent_class";
        if (c.js != 0 && now > c.js) return "finish_class";
        if (c.kk != 0 && now >= c.kk) return "in_class";
        if (c.signed.contains(s.id)) return "wait_class";
        if (now < c.signupStart) return "not_start";
        return "wait_signup";
    }

    /** Leave button: 2 = a pending leave exists, 1 = may apply. */
    int qj(Student s, Sclass c) {
        Apply l = active(leaves, s.id, c.id);
        return l != null && "1".equals(l.status) ? 2 : 1;
    }

    /** Make-up button: 2 = applied (pending or approved), 1 = may apply, 0 = no session to make it up in. */
    int bk(Student s, Sclass c) {
        Apply b = active(bukes, s.id, c.id);
        if (b != null && !"3".equals(b.status)) return 2;
        return makeupOptions(c).isEmpty() ? 0 : 1;
    }

    /** Other sessions of the same product that have not started yet. */
    List<Sclass> makeupOptions(Sclass origin) {
        List<Sclass> list = new ArrayList<>();
        for (Sclass c : sclasses.values()) {
            if (c.id != origin.id && c.productId == origin.productId && c.kk > now()) list.add(c);
        }
        return list;
    }

    boolean signupOpen(Sclass c) {
        long now = now();
        return now >= c.signupStart && now < c.kk - DAY;
    }

    /** Member state in a session as the headmaster sees it. */
    String memberState(Student s, Sclass c) {
        if (absent(s, c)) return "absent";
        return c.signed.contains(s.id) ? "signed" : "not_signed";
    }

    boolean inMemberTab(Student s, Sclass c, String tab) {
        if ("bk".equals(tab) || "wait_bk".equals(tab)) {
            if (!absent(s, c)) return false;
            Apply b = active(bukes, s.id, c.id);
            boolean applied = b != null && !"3".equals(b.status);
            return "bk".equals(tab) == applied;
        }
        return tab.equals(memberState(s, c));
    }

    static int examStatus(Exam e) {
        long now = now();
        return now < e.start ? 2 : now > e.end ? 3 : 1;
    }

    List<Exam> examsOf(int sclassId) {
        List<Exam> list = new ArrayList<>();
        for (Exam e : exams.values()) if (e.sclassId == sclassId) list.add(e);
        list.sort((a, b) -> Long.compare(a.start, b.start));
        return list;
    }

    /** The student's attempts at an exam, newest first. */
    List<Result> resultsOf(int examId, int stuId) {
        List<Result> list = new ArrayList<>();
        for (Result r : results) if (r.examId == examId && r.stuId == stuId) list.add(0, r);
        return list;
    }

    /** Survey satisfaction of a session in percent (mean of its survey results), or null without any. */
    Integer satisfaction(int sclassId) {
        int sum = 0, n = 0;
        for (Exam e : examsOf(sclassId)) {
            if (!"survey".equals(e.type)) continue;
            for (Result r : results) if (r.examId == e.id) { sum += r.score; n++; }
        }
        return n == 0 ? null : Math.round((float) sum / n);
    }

    /** Score of one attempt: exam = scores of exactly right answers; survey = mean stars in percent. */
    static int score(Exam e, Map<String, String> details, Map<String, List<String>> answers) {
        int score = 0, stars = 0, starCount = 0;
        for (Question q : e.questions) {
            List<String> a = answers.get(String.valueOf(q.id));
            if (a == null) continue;
            if ("exam".equals(e.type) && !q.right.isEmpty() && new LinkedHashSet<>(a).equals(q.right)) score += q.score;
            if ("surveyStar".equals(q.type) && !a.isEmpty()) {
                try {
                    stars += Math.round(Float.parseFloat(a.get(0)));
                    starCount++;
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if ("survey".equals(e.type)) return starCount == 0 ? 100 : Math.round(stars * 100f / (starCount * 5));
        return "exam".equals(e.type) ? score : 0;
    }

    /** Credits the student earned: every finished session attended (signed, not on leave). */
    List<Sclass> creditSclasses(Student s) {
        List<Sclass> list = new ArrayList<>();
        for (Sclass c : studentSclasses(s)) {
            if (c.js != 0 && c.js < now() && c.signed.contains(s.id) && !absent(s, c)) list.add(c);
        }
        return list;
    }

    int credits(Student s) {
        int total = 0;
        for (Sclass c : creditSclasses(s)) total += c.credit;
        return total;
    }

    Message message(Integer accountId, Integer stuId, String title, String content, long created) {
        Message m = new Message();
        m.id = next();
        m.accountId = accountId;
        m.stuId = stuId;
        m.title = title;
        m.content = content;
        m.created = created;
        messages.add(m);
        return m;
    }

    List<Message> messagesOf(Account a) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (Integer.valueOf(a.id).equals(m.accountId) || (a.stuId != null && a.stuId.equals(m.stuId))) list.add(0, m);
        }
        return list;
    }
}
