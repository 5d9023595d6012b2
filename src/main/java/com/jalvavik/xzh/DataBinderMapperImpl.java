/*
 * Resolves data binding objects for this app's layouts. Given a layout resource id and an inflated
 * root view, getDataBinder turns the id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one tag string accepted for
 * that layout, and constructs the matching binding class. getLayoutId works in the other
 * direction, from a tag string back to a resource id, through a second table that must list the
 * same 43 layouts with the same tag strings. convertBrIdToString names the four bindable property
 * ids, and collectDependencies returns the mappers of two library packages. Every table is static,
 * filled once at class initialization and only read after that.
 */
package com.jalvavik.xzh;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavik.xzh.databinding.ActivityAboutBindingImpl;
import com.jalvavik.xzh.databinding.ActivityApplyClassBindingImpl;
import com.jalvavik.xzh.databinding.ActivityBukeBindingImpl;
import com.jalvavik.xzh.databinding.ActivityExamsureBindingImpl;
import com.jalvavik.xzh.databinding.ActivityExerciseBindingImpl;
import com.jalvavik.xzh.databinding.ActivityExerciseResultBindingImpl;
import com.jalvavik.xzh.databinding.ActivityLeaveBindingImpl;
import com.jalvavik.xzh.databinding.ActivityListExamBindingImpl;
import com.jalvavik.xzh.databinding.ActivityLoginBindingImpl;
import com.jalvavik.xzh.databinding.ActivityMainBindingImpl;
import com.jalvavik.xzh.databinding.ActivityMeApplyBindingImpl;
import com.jalvavik.xzh.databinding.ActivityMeContactBindingImpl;
import com.jalvavik.xzh.databinding.ActivityMeCreditBindingImpl;
import com.jalvavik.xzh.databinding.ActivityMePhotoBindingImpl;
import com.jalvavik.xzh.databinding.ActivityMeRecycleBindingImpl;
import com.jalvavik.xzh.databinding.ActivityMustclassBindingImpl;
import com.jalvavik.xzh.databinding.ActivityMustdetailBindingImpl;
import com.jalvavik.xzh.databinding.ActivityRegisterBindingImpl;
import com.jalvavik.xzh.databinding.ActivityResultExamBindingImpl;
import com.jalvavik.xzh.databinding.ActivityResultdetailBindingImpl;
import com.jalvavik.xzh.databinding.ActivitySettingBindingImpl;
import com.jalvavik.xzh.databinding.ActivitySignupBindingImpl;
import com.jalvavik.xzh.databinding.ActivitySplashBindingImpl;
import com.jalvavik.xzh.databinding.ActivityStatisfyBindingImpl;
import com.jalvavik.xzh.databinding.ActivityTeacherBukeBindingImpl;
import com.jalvavik.xzh.databinding.ActivityTeacherScoreBindingImpl;
import com.jalvavik.xzh.databinding.ActivityThomeBindingImpl;
import com.jalvavik.xzh.databinding.ActivityUsereditBindingImpl;
import com.jalvavik.xzh.databinding.ActivityWebBindingImpl;
import com.jalvavik.xzh.databinding.FgHomemBindingImpl;
import com.jalvavik.xzh.databinding.FgMemBindingImpl;
import com.jalvavik.xzh.databinding.FgTeacherTabBindingImpl;
import com.jalvavik.xzh.databinding.FragmentMelistBindingImpl;
import com.jalvavik.xzh.databinding.FragmentTablistBindingImpl;
import com.jalvavik.xzh.databinding.FragmentTablistExpandBindingImpl;
import com.jalvavik.xzh.databinding.FragmentTablistNos2BindingImpl;
import com.jalvavik.xzh.databinding.FragmentTablistNosBindingImpl;
import com.jalvavik.xzh.databinding.FragmentTablistTBindingImpl;
import com.jalvavik.xzh.databinding.FragmentTabteacherBindingImpl;
import com.jalvavik.xzh.databinding.FrgmentHomeBindingImpl;
import com.jalvavik.xzh.databinding.FrgmentMeBindingImpl;
import com.jalvavik.xzh.databinding.FrgmentNavBindingImpl;
import com.jalvavik.xzh.databinding.FrgmentPaperBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every method reads the static tables, so any number of
 * instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because the lookup table returns 0 for a layout id it
   * does not contain, and getDataBinder treats 0 as not found; each of the 43 constants must stay
   * distinct and positive.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAPPLYCLASS = 2;

  private static final int LAYOUT_ACTIVITYBUKE = 3;

  private static final int LAYOUT_ACTIVITYEXAMSURE = 4;

  private static final int LAYOUT_ACTIVITYEXERCISE = 5;

  private static final int LAYOUT_ACTIVITYEXERCISERESULT = 6;

  private static final int LAYOUT_ACTIVITYLEAVE = 7;

  private static final int LAYOUT_ACTIVITYLISTEXAM = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMEAPPLY = 11;

  private static final int LAYOUT_ACTIVITYMECONTACT = 12;

  private static final int LAYOUT_ACTIVITYMECREDIT = 13;

  private static final int LAYOUT_ACTIVITYMEPHOTO = 14;

  private static final int LAYOUT_ACTIVITYMERECYCLE = 15;

  private static final int LAYOUT_ACTIVITYMUSTCLASS = 16;

  private static final int LAYOUT_ACTIVITYMUSTDETAIL = 17;

  private static final int LAYOUT_ACTIVITYREGISTER = 18;

  private static final int LAYOUT_ACTIVITYRESULTEXAM = 19;

  private static final int LAYOUT_ACTIVITYRESULTDETAIL = 20;

  private static final int LAYOUT_ACTIVITYSETTING = 21;

  private static final int LAYOUT_ACTIVITYSIGNUP = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYSTATISFY = 24;

  private static final int LAYOUT_ACTIVITYTEACHERBUKE = 25;

  private static final int LAYOUT_ACTIVITYTEACHERSCORE = 26;

  private static final int LAYOUT_ACTIVITYTHOME = 27;

  private static final int LAYOUT_ACTIVITYUSEREDIT = 28;

  private static final int LAYOUT_ACTIVITYWEB = 29;

  private static final int LAYOUT_FGHOMEM = 30;

  private static final int LAYOUT_FGMEM = 31;

  private static final int LAYOUT_FGTEACHERTAB = 32;

  private static final int LAYOUT_FRAGMENTMELIST = 33;

  private static final int LAYOUT_FRAGMENTTABLIST = 34;

  private static final int LAYOUT_FRAGMENTTABLISTEXPAND = 35;

  private static final int LAYOUT_FRAGMENTTABLISTNOS = 36;

  private static final int LAYOUT_FRAGMENTTABLISTNOS2 = 37;

  private static final int LAYOUT_FRAGMENTTABLISTT = 38;

  private static final int LAYOUT_FRAGMENTTABTEACHER = 39;

  private static final int LAYOUT_FRGMENTHOME = 40;

  private static final int LAYOUT_FRGMENTME = 41;

  private static final int LAYOUT_FRGMENTNAV = 42;

  /**
   * The highest local number, 43, equals the count of layouts. Adding a layout means a new
   * constant, a put in both static tables and a new case in getDataBinder; leave one out and that
   * layout yields null or 0.
   */
  private static final int LAYOUT_FRGMENTPAPER = 43;

  /**
   * Keyed by R.layout resource ids, which are not small or contiguous, so a sparse array maps them
   * onto the dense range 1 to 43 that the switch uses; the 43 passed here is only an initial
   * capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Example: R.layout.activity_about is stored with value 1, so getDataBinder given that
    // resource id gets 1 back and enters the LAYOUT_ACTIVITYABOUT case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_class, LAYOUT_ACTIVITYAPPLYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buke, LAYOUT_ACTIVITYBUKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_examsure, LAYOUT_ACTIVITYEXAMSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise, LAYOUT_ACTIVITYEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_result, LAYOUT_ACTIVITYEXERCISERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave, LAYOUT_ACTIVITYLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_exam, LAYOUT_ACTIVITYLISTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_apply, LAYOUT_ACTIVITYMEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_contact, LAYOUT_ACTIVITYMECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_credit, LAYOUT_ACTIVITYMECREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_photo, LAYOUT_ACTIVITYMEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_recycle, LAYOUT_ACTIVITYMERECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mustclass, LAYOUT_ACTIVITYMUSTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mustdetail, LAYOUT_ACTIVITYMUSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_exam, LAYOUT_ACTIVITYRESULTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resultdetail, LAYOUT_ACTIVITYRESULTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statisfy, LAYOUT_ACTIVITYSTATISFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_buke, LAYOUT_ACTIVITYTEACHERBUKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_score, LAYOUT_ACTIVITYTEACHERSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thome, LAYOUT_ACTIVITYTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_useredit, LAYOUT_ACTIVITYUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_homem, LAYOUT_FGHOMEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_mem, LAYOUT_FGMEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_teacher_tab, LAYOUT_FGTEACHERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_melist, LAYOUT_FRAGMENTMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tablist, LAYOUT_FRAGMENTTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tablist_expand, LAYOUT_FRAGMENTTABLISTEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tablist_nos, LAYOUT_FRAGMENTTABLISTNOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tablist_nos2, LAYOUT_FRAGMENTTABLISTNOS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tablist_t, LAYOUT_FRAGMENTTABLISTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabteacher, LAYOUT_FRAGMENTTABTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frgment_home, LAYOUT_FRGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frgment_me, LAYOUT_FRGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frgment_nav, LAYOUT_FRGMENTNAV);
    // Put order does not matter, since keys are looked up by value; what matters is that every
    // resource id appears once, paired with its own constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frgment_paper, LAYOUT_FRGMENTPAPER);
  }

  /**
   * Builds the binding for a single root view. Returns null when the layout id is not one of the
   * 43 listed layouts, throws RuntimeException when the layout is known but the view has no tag,
   * and throws IllegalArgumentException when the tag is not the one string accepted for that
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so any id absent from the table, including an
    // arbitrary int, becomes 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are known layouts; anything else skips the tag checks entirely and
    // falls through to the final null.
    if(localizedLayoutId > 0) {
      // The tag on the root view ties the inflated hierarchy to a layout. It is compared with
      // String.equals, so a tag object of another type never matches.
      final Object tag = view.getTag();
      // A missing tag fails here with a general message instead of reaching a case, where it would
      // be reported as an invalid tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and then either returns a new binding or throws.
      // No case breaks out, so control never reaches the final return once a known layout has been
      // matched.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Worked case: the resource id of activity_about maps to 1. A root tagged
          // layout/activity_about_0 yields a new ActivityAboutBindingImpl, while the same layout
          // with a root tagged layout/activity_main_0 throws instead.
          if ("layout/activity_about_0".equals(tag)) {
            // A new binding object is created on every call and nothing is cached, so two calls
            // for the same view produce two distinct bindings.
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message carries the received tag, so the mismatch can be read from the exception
          // alone.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCLASS: {
          if ("layout/activity_apply_class_0".equals(tag)) {
            return new ActivityApplyClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUKE: {
          if ("layout/activity_buke_0".equals(tag)) {
            return new ActivityBukeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buke is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMSURE: {
          if ("layout/activity_examsure_0".equals(tag)) {
            return new ActivityExamsureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_examsure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISE: {
          if ("layout/activity_exercise_0".equals(tag)) {
            return new ActivityExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISERESULT: {
          if ("layout/activity_exercise_result_0".equals(tag)) {
            return new ActivityExerciseResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVE: {
          if ("layout/activity_leave_0".equals(tag)) {
            return new ActivityLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTEXAM: {
          if ("layout/activity_list_exam_0".equals(tag)) {
            return new ActivityListExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_exam is invalid. Received: " + tag);
        }
        // Same pattern for login: local number 9, accepted tag layout/activity_login_0, result
        // ActivityLoginBindingImpl.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEAPPLY: {
          if ("layout/activity_me_apply_0".equals(tag)) {
            return new ActivityMeApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMECONTACT: {
          if ("layout/activity_me_contact_0".equals(tag)) {
            return new ActivityMeContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMECREDIT: {
          if ("layout/activity_me_credit_0".equals(tag)) {
            return new ActivityMeCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEPHOTO: {
          if ("layout/activity_me_photo_0".equals(tag)) {
            return new ActivityMePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERECYCLE: {
          if ("layout/activity_me_recycle_0".equals(tag)) {
            return new ActivityMeRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSTCLASS: {
          if ("layout/activity_mustclass_0".equals(tag)) {
            return new ActivityMustclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mustclass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSTDETAIL: {
          if ("layout/activity_mustdetail_0".equals(tag)) {
            return new ActivityMustdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mustdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTEXAM: {
          if ("layout/activity_result_exam_0".equals(tag)) {
            return new ActivityResultExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTDETAIL: {
          if ("layout/activity_resultdetail_0".equals(tag)) {
            return new ActivityResultdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resultdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATISFY: {
          if ("layout/activity_statisfy_0".equals(tag)) {
            return new ActivityStatisfyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statisfy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERBUKE: {
          if ("layout/activity_teacher_buke_0".equals(tag)) {
            return new ActivityTeacherBukeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_buke is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERSCORE: {
          if ("layout/activity_teacher_score_0".equals(tag)) {
            return new ActivityTeacherScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHOME: {
          if ("layout/activity_thome_0".equals(tag)) {
            return new ActivityThomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREDIT: {
          if ("layout/activity_useredit_0".equals(tag)) {
            return new ActivityUsereditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_useredit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // From here on the cases cover the layouts whose names begin with fg_, fragment_ or
        // frgment_; the checks are the same as in the activity cases above.
        case  LAYOUT_FGHOMEM: {
          if ("layout/fg_homem_0".equals(tag)) {
            return new FgHomemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_homem is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMEM: {
          if ("layout/fg_mem_0".equals(tag)) {
            return new FgMemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mem is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTEACHERTAB: {
          if ("layout/fg_teacher_tab_0".equals(tag)) {
            return new FgTeacherTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_teacher_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMELIST: {
          if ("layout/fragment_melist_0".equals(tag)) {
            return new FragmentMelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_melist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLIST: {
          if ("layout/fragment_tablist_0".equals(tag)) {
            return new FragmentTablistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tablist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLISTEXPAND: {
          if ("layout/fragment_tablist_expand_0".equals(tag)) {
            return new FragmentTablistExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tablist_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLISTNOS: {
          if ("layout/fragment_tablist_nos_0".equals(tag)) {
            return new FragmentTablistNosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tablist_nos is invalid. Received: " + tag);
        }
        // nos and nos2 are separate entries with separate tags and binding classes. The comparison
        // is exact rather than by prefix, so a view tagged for one is rejected under the other.
        case  LAYOUT_FRAGMENTTABLISTNOS2: {
          if ("layout/fragment_tablist_nos2_0".equals(tag)) {
            return new FragmentTablistNos2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tablist_nos2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLISTT: {
          if ("layout/fragment_tablist_t_0".equals(tag)) {
            return new FragmentTablistTBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tablist_t is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABTEACHER: {
          if ("layout/fragment_tabteacher_0".equals(tag)) {
            return new FragmentTabteacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tabteacher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMENTHOME: {
          if ("layout/frgment_home_0".equals(tag)) {
            return new FrgmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frgment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMENTME: {
          if ("layout/frgment_me_0".equals(tag)) {
            return new FrgmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frgment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMENTNAV: {
          if ("layout/frgment_nav_0".equals(tag)) {
            return new FrgmentNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frgment_nav is invalid. Received: " + tag);
        }
        // Last case, local number 43; a new layout needs its own case next to it.
        case  LAYOUT_FRGMENTPAPER: {
          if ("layout/frgment_paper_0".equals(tag)) {
            return new FrgmentPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frgment_paper is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in the lookup table, because every matching case
    // returns or throws.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It returns null for a null or empty
   * array. For a known layout it requires the first view to carry a tag but has no case to build,
   * so every path either throws on a missing tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, with the same rule that 0 means unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout is listed for the multi-view form, so the switch matches nothing and execution
      // continues to the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, the reverse of the check in getDataBinder.
   * Returns 0 for a null tag or an unlisted one: layout/activity_web_0 gives
   * R.layout.activity_web, while layout/activity_web_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before InnerLayoutIdLookup is touched, so that table is not initialized
    // for it.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 43-entry map is built on the first call with a non-null tag, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly for an unknown tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name. Ids 0 to 3 give _all, model, viewMode and
   * viewModel; any other id returns null, since SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on each call, with one new mapper per dependency, so a caller may keep or
   * change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library package, added second; the list keeps the order in which
    // they are added.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. As a nested static class it is initialized only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the dense ids 0 to 3, so the table holds four entries; the 4 is its initial
     * capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 carries the name _all rather than a property name; the named properties follow at 1
      // to 3 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      // viewMode and viewModel are distinct names with ids 2 and 3; lookups are by exact id, so
      // neither stands in for the other.
      sKeys.put(2, "viewMode");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId; like InnerBrLookup, it is built only
   * on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rather than a sparse array because the keys are strings. Each key must be spelled
     * exactly like the tag string that getDataBinder accepts for the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each tag is layout/, then the layout name, then _0, and maps to that layout's resource id;
      // for example layout/activity_about_0 maps to R.layout.activity_about.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_apply_class_0", R.layout.activity_apply_class);
      sKeys.put("layout/activity_buke_0", R.layout.activity_buke);
      sKeys.put("layout/activity_examsure_0", R.layout.activity_examsure);
      sKeys.put("layout/activity_exercise_0", R.layout.activity_exercise);
      sKeys.put("layout/activity_exercise_result_0", R.layout.activity_exercise_result);
      sKeys.put("layout/activity_leave_0", R.layout.activity_leave);
      sKeys.put("layout/activity_list_exam_0", R.layout.activity_list_exam);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_me_apply_0", R.layout.activity_me_apply);
      sKeys.put("layout/activity_me_contact_0", R.layout.activity_me_contact);
      sKeys.put("layout/activity_me_credit_0", R.layout.activity_me_credit);
      sKeys.put("layout/activity_me_photo_0", R.layout.activity_me_photo);
      sKeys.put("layout/activity_me_recycle_0", R.layout.activity_me_recycle);
      sKeys.put("layout/activity_mustclass_0", R.layout.activity_mustclass);
      sKeys.put("layout/activity_mustdetail_0", R.layout.activity_mustdetail);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_result_exam_0", R.layout.activity_result_exam);
      sKeys.put("layout/activity_resultdetail_0", R.layout.activity_resultdetail);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_statisfy_0", R.layout.activity_statisfy);
      sKeys.put("layout/activity_teacher_buke_0", R.layout.activity_teacher_buke);
      sKeys.put("layout/activity_teacher_score_0", R.layout.activity_teacher_score);
      sKeys.put("layout/activity_thome_0", R.layout.activity_thome);
      sKeys.put("layout/activity_useredit_0", R.layout.activity_useredit);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fg_homem_0", R.layout.fg_homem);
      sKeys.put("layout/fg_mem_0", R.layout.fg_mem);
      sKeys.put("layout/fg_teacher_tab_0", R.layout.fg_teacher_tab);
      sKeys.put("layout/fragment_melist_0", R.layout.fragment_melist);
      sKeys.put("layout/fragment_tablist_0", R.layout.fragment_tablist);
      sKeys.put("layout/fragment_tablist_expand_0", R.layout.fragment_tablist_expand);
      sKeys.put("layout/fragment_tablist_nos_0", R.layout.fragment_tablist_nos);
      sKeys.put("layout/fragment_tablist_nos2_0", R.layout.fragment_tablist_nos2);
      sKeys.put("layout/fragment_tablist_t_0", R.layout.fragment_tablist_t);
      sKeys.put("layout/fragment_tabteacher_0", R.layout.fragment_tabteacher);
      sKeys.put("layout/frgment_home_0", R.layout.frgment_home);
      sKeys.put("layout/frgment_me_0", R.layout.frgment_me);
      sKeys.put("layout/frgment_nav_0", R.layout.frgment_nav);
      // This table and INTERNAL_LAYOUT_ID_LOOKUP must list the same 43 layouts. A layout in only
      // one of them resolves in one direction but gives 0 or null in the other.
      sKeys.put("layout/frgment_paper_0", R.layout.frgment_paper);
    }
  }
}
