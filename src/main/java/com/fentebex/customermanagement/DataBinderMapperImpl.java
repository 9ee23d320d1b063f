/*
 * Maps Android layout resource ids and view tag strings to typed ViewDataBinding classes for 41
 * layouts. A layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a local
 * number from 1 to 41. The single-view getDataBinder switches on that number and checks the root
 * view's tag against the one string that layout expects before building the matching binding.
 * getLayoutId goes the other way, from a tag string back to a resource id, through
 * InnerLayoutIdLookup. All tables are static and filled once in static initializers, and the
 * tables and the switch must list the same layouts for the two directions to agree.
 */
package com.fentebex.customermanagement;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.fentebex.customermanagement.databinding.ItemAddContractSBindingImpl;
import com.fentebex.customermanagement.databinding.ItemApplicationManagementBindingImpl;
import com.fentebex.customermanagement.databinding.ItemApprovalRecord2BindingImpl;
import com.fentebex.customermanagement.databinding.ItemAttendanceDetailsBindingImpl;
import com.fentebex.customermanagement.databinding.ItemCheckWorkMonthPerson2BindingImpl;
import com.fentebex.customermanagement.databinding.ItemContactorIndicatorBindingImpl;
import com.fentebex.customermanagement.databinding.ItemContractApprovalBindingImpl;
import com.fentebex.customermanagement.databinding.ItemContractDataBindingImpl;
import com.fentebex.customermanagement.databinding.ItemContractPersonnelBindingImpl;
import com.fentebex.customermanagement.databinding.ItemContractProductBindingImpl;
import com.fentebex.customermanagement.databinding.ItemDateBindingImpl;
import com.fentebex.customermanagement.databinding.ItemDetailsWarnBindingImpl;
import com.fentebex.customermanagement.databinding.ItemEvaluateInfoBindingImpl;
import com.fentebex.customermanagement.databinding.ItemEvaluateInfoContentBindingImpl;
import com.fentebex.customermanagement.databinding.ItemEvaluateInfoFractionBindingImpl;
import com.fentebex.customermanagement.databinding.ItemEvaluateListBindingImpl;
import com.fentebex.customermanagement.databinding.ItemInterviewRecordBindingImpl;
import com.fentebex.customermanagement.databinding.ItemLogTypeABindingImpl;
import com.fentebex.customermanagement.databinding.ItemLogTypeBBindingImpl;
import com.fentebex.customermanagement.databinding.ItemLogTypeCBindingImpl;
import com.fentebex.customermanagement.databinding.ItemMeetingHomeBindingImpl;
import com.fentebex.customermanagement.databinding.ItemMyContractBindingImpl;
import com.fentebex.customermanagement.databinding.ItemNotificationAttendance2BindingImpl;
import com.fentebex.customermanagement.databinding.ItemNotificationMessageBindingImpl;
import com.fentebex.customermanagement.databinding.ItemPaymentContactorBindingImpl;
import com.fentebex.customermanagement.databinding.ItemPersonalDataType0BindingImpl;
import com.fentebex.customermanagement.databinding.ItemPersonalDataType10BindingImpl;
import com.fentebex.customermanagement.databinding.ItemPersonalDataType1BindingImpl;
import com.fentebex.customermanagement.databinding.ItemPersonalDataType2BindingImpl;
import com.fentebex.customermanagement.databinding.ItemPersonalDataType4BindingImpl;
import com.fentebex.customermanagement.databinding.ItemPersonalDataType5BindingImpl;
import com.fentebex.customermanagement.databinding.ItemPersonalDataType6BindingImpl;
import com.fentebex.customermanagement.databinding.ItemPersonalDataType8BindingImpl;
import com.fentebex.customermanagement.databinding.ItemRecruitmentNewsBindingImpl;
import com.fentebex.customermanagement.databinding.ItemReportPeopleBindingImpl;
import com.fentebex.customermanagement.databinding.ItemReportToMeBindingImpl;
import com.fentebex.customermanagement.databinding.ItemRiskContractBindingImpl;
import com.fentebex.customermanagement.databinding.ItemStatisticsBindingImpl;
import com.fentebex.customermanagement.databinding.ItemTalentPoolBindingImpl;
import com.fentebex.customermanagement.databinding.ItemTalentPoolTimeBindingImpl;
import com.fentebex.customermanagement.databinding.ItemTitleHintBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and overrides its lookup methods; instances hold no state of their own,
 * since every table is static, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run consecutively to 41, one per layout; 0 is left unused
   * because SparseIntArray.get returns 0 for an absent key, and getDataBinder relies on that to
   * tell a known layout from an unknown one.
   */
  private static final int LAYOUT_ITEMADDCONTRACTS = 1;

  private static final int LAYOUT_ITEMAPPLICATIONMANAGEMENT = 2;

  private static final int LAYOUT_ITEMAPPROVALRECORD2 = 3;

  private static final int LAYOUT_ITEMATTENDANCEDETAILS = 4;

  private static final int LAYOUT_ITEMCHECKWORKMONTHPERSON2 = 5;

  private static final int LAYOUT_ITEMCONTACTORINDICATOR = 6;

  private static final int LAYOUT_ITEMCONTRACTAPPROVAL = 7;

  private static final int LAYOUT_ITEMCONTRACTDATA = 8;

  private static final int LAYOUT_ITEMCONTRACTPERSONNEL = 9;

  private static final int LAYOUT_ITEMCONTRACTPRODUCT = 10;

  private static final int LAYOUT_ITEMDATE = 11;

  private static final int LAYOUT_ITEMDETAILSWARN = 12;

  private static final int LAYOUT_ITEMEVALUATEINFO = 13;

  private static final int LAYOUT_ITEMEVALUATEINFOCONTENT = 14;

  private static final int LAYOUT_ITEMEVALUATEINFOFRACTION = 15;

  private static final int LAYOUT_ITEMEVALUATELIST = 16;

  private static final int LAYOUT_ITEMINTERVIEWRECORD = 17;

  private static final int LAYOUT_ITEMLOGTYPEA = 18;

  private static final int LAYOUT_ITEMLOGTYPEB = 19;

  private static final int LAYOUT_ITEMLOGTYPEC = 20;

  private static final int LAYOUT_ITEMMEETINGHOME = 21;

  private static final int LAYOUT_ITEMMYCONTRACT = 22;

  private static final int LAYOUT_ITEMNOTIFICATIONATTENDANCE2 = 23;

  private static final int LAYOUT_ITEMNOTIFICATIONMESSAGE = 24;

  private static final int LAYOUT_ITEMPAYMENTCONTACTOR = 25;

  private static final int LAYOUT_ITEMPERSONALDATATYPE0 = 26;

  private static final int LAYOUT_ITEMPERSONALDATATYPE1 = 27;

  private static final int LAYOUT_ITEMPERSONALDATATYPE10 = 28;

  private static final int LAYOUT_ITEMPERSONALDATATYPE2 = 29;

  private static final int LAYOUT_ITEMPERSONALDATATYPE4 = 30;

  private static final int LAYOUT_ITEMPERSONALDATATYPE5 = 31;

  private static final int LAYOUT_ITEMPERSONALDATATYPE6 = 32;

  private static final int LAYOUT_ITEMPERSONALDATATYPE8 = 33;

  private static final int LAYOUT_ITEMRECRUITMENTNEWS = 34;

  private static final int LAYOUT_ITEMREPORTPEOPLE = 35;

  private static final int LAYOUT_ITEMREPORTTOME = 36;

  private static final int LAYOUT_ITEMRISKCONTRACT = 37;

  private static final int LAYOUT_ITEMSTATISTICS = 38;

  private static final int LAYOUT_ITEMTALENTPOOL = 39;

  private static final int LAYOUT_ITEMTALENTPOOLTIME = 40;

  /**
   * Highest local number; it equals the count of layouts, which is also the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Adding a layout means a new
   * constant here, a put in both static tables and a new switch case.
   */
  private static final int LAYOUT_ITEMTITLEHINT = 41;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above, so the switch in
   * getDataBinder can use those constants as its case labels; a SparseIntArray keeps the int keys
   * unboxed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Runs once when the class is initialised, so the table is complete before any getDataBinder
    // call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_contract_s, LAYOUT_ITEMADDCONTRACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_application_management, LAYOUT_ITEMAPPLICATIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval_record2, LAYOUT_ITEMAPPROVALRECORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attendance_details, LAYOUT_ITEMATTENDANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_work_month_person2, LAYOUT_ITEMCHECKWORKMONTHPERSON2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contactor_indicator, LAYOUT_ITEMCONTACTORINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract_approval, LAYOUT_ITEMCONTRACTAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract_data, LAYOUT_ITEMCONTRACTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract_personnel, LAYOUT_ITEMCONTRACTPERSONNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract_product, LAYOUT_ITEMCONTRACTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_warn, LAYOUT_ITEMDETAILSWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluate_info, LAYOUT_ITEMEVALUATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluate_info_content, LAYOUT_ITEMEVALUATEINFOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluate_info_fraction, LAYOUT_ITEMEVALUATEINFOFRACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluate_list, LAYOUT_ITEMEVALUATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interview_record, LAYOUT_ITEMINTERVIEWRECORD);
    // The three log-type layouts get separate local numbers and separate binding classes, even
    // though their names differ by one letter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_type_a, LAYOUT_ITEMLOGTYPEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_type_b, LAYOUT_ITEMLOGTYPEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_type_c, LAYOUT_ITEMLOGTYPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_home, LAYOUT_ITEMMEETINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_contract, LAYOUT_ITEMMYCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_attendance2, LAYOUT_ITEMNOTIFICATIONATTENDANCE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_message, LAYOUT_ITEMNOTIFICATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_contactor, LAYOUT_ITEMPAYMENTCONTACTOR);
    // type10 sits between type1 and type2 here and in the constants; local numbers only have to
    // match their own constants, not any numeric order of the layout names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_data_type0, LAYOUT_ITEMPERSONALDATATYPE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_data_type1, LAYOUT_ITEMPERSONALDATATYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_data_type10, LAYOUT_ITEMPERSONALDATATYPE10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_data_type2, LAYOUT_ITEMPERSONALDATATYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_data_type4, LAYOUT_ITEMPERSONALDATATYPE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_data_type5, LAYOUT_ITEMPERSONALDATATYPE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_data_type6, LAYOUT_ITEMPERSONALDATATYPE6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_data_type8, LAYOUT_ITEMPERSONALDATATYPE8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recruitment_news, LAYOUT_ITEMRECRUITMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_people, LAYOUT_ITEMREPORTPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_to_me, LAYOUT_ITEMREPORTTOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_risk_contract, LAYOUT_ITEMRISKCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statistics, LAYOUT_ITEMSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talent_pool, LAYOUT_ITEMTALENTPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talent_pool_time, LAYOUT_ITEMTALENTPOOLTIME);
    // Last of 41 puts; a layout missing from this table makes getDataBinder return null for it
    // even when its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_hint, LAYOUT_ITEMTITLEHINT);
  }

  /**
   * Builds the binding for a single root view. Example: with layoutId R.layout.item_date the
   * lookup yields 11, case LAYOUT_ITEMDATE compares the tag with "layout/item_date_0" and, on a
   * match, returns a new ItemDateBindingImpl built from component and view. An id not in the table
   * returns null without reading the tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Absent keys give 0, so an unknown layoutId skips the whole block and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a null tag here throws rather than returning null,
      // which keeps a view with no tag distinct from a layout this mapper does not know.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, "layout/" plus the layout name plus "_0", and
      // otherwise throws IllegalArgumentException naming the layout and the received tag; e.g. a
      // view tagged "layout/item_date_1" under R.layout.item_date is rejected. The comparison uses
      // equals on the literal, so a tag that is not a String also fails.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMADDCONTRACTS: {
          // This literal must equal the key stored for the same layout in InnerLayoutIdLookup, or
          // getLayoutId and getDataBinder would disagree about which tag belongs to
          // item_add_contract_s.
          if ("layout/item_add_contract_s_0".equals(tag)) {
            return new ItemAddContractSBindingImpl(component, view);
          }
          // Throwing here reports a wrong tag separately from an unknown layout, which returns
          // null instead.
          throw new IllegalArgumentException("The tag for item_add_contract_s is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLICATIONMANAGEMENT: {
          if ("layout/item_application_management_0".equals(tag)) {
            return new ItemApplicationManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_application_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPROVALRECORD2: {
          if ("layout/item_approval_record2_0".equals(tag)) {
            return new ItemApprovalRecord2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_approval_record2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENDANCEDETAILS: {
          if ("layout/item_attendance_details_0".equals(tag)) {
            return new ItemAttendanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attendance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKWORKMONTHPERSON2: {
          if ("layout/item_check_work_month_person2_0".equals(tag)) {
            return new ItemCheckWorkMonthPerson2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_work_month_person2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTORINDICATOR: {
          if ("layout/item_contactor_indicator_0".equals(tag)) {
            return new ItemContactorIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contactor_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACTAPPROVAL: {
          if ("layout/item_contract_approval_0".equals(tag)) {
            return new ItemContractApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACTDATA: {
          if ("layout/item_contract_data_0".equals(tag)) {
            return new ItemContractDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACTPERSONNEL: {
          if ("layout/item_contract_personnel_0".equals(tag)) {
            return new ItemContractPersonnelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_personnel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACTPRODUCT: {
          if ("layout/item_contract_product_0".equals(tag)) {
            return new ItemContractProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATE: {
          if ("layout/item_date_0".equals(tag)) {
            return new ItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSWARN: {
          if ("layout/item_details_warn_0".equals(tag)) {
            return new ItemDetailsWarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATEINFO: {
          if ("layout/item_evaluate_info_0".equals(tag)) {
            return new ItemEvaluateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluate_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATEINFOCONTENT: {
          if ("layout/item_evaluate_info_content_0".equals(tag)) {
            return new ItemEvaluateInfoContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluate_info_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATEINFOFRACTION: {
          if ("layout/item_evaluate_info_fraction_0".equals(tag)) {
            return new ItemEvaluateInfoFractionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluate_info_fraction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATELIST: {
          if ("layout/item_evaluate_list_0".equals(tag)) {
            return new ItemEvaluateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERVIEWRECORD: {
          if ("layout/item_interview_record_0".equals(tag)) {
            return new ItemInterviewRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interview_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGTYPEA: {
          if ("layout/item_log_type_a_0".equals(tag)) {
            return new ItemLogTypeABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log_type_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGTYPEB: {
          if ("layout/item_log_type_b_0".equals(tag)) {
            return new ItemLogTypeBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log_type_b is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGTYPEC: {
          if ("layout/item_log_type_c_0".equals(tag)) {
            return new ItemLogTypeCBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log_type_c is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGHOME: {
          if ("layout/item_meeting_home_0".equals(tag)) {
            return new ItemMeetingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCONTRACT: {
          if ("layout/item_my_contract_0".equals(tag)) {
            return new ItemMyContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONATTENDANCE2: {
          if ("layout/item_notification_attendance2_0".equals(tag)) {
            return new ItemNotificationAttendance2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_attendance2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONMESSAGE: {
          if ("layout/item_notification_message_0".equals(tag)) {
            return new ItemNotificationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTCONTACTOR: {
          if ("layout/item_payment_contactor_0".equals(tag)) {
            return new ItemPaymentContactorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_contactor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALDATATYPE0: {
          if ("layout/item_personal_data_type0_0".equals(tag)) {
            return new ItemPersonalDataType0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_data_type0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALDATATYPE1: {
          if ("layout/item_personal_data_type1_0".equals(tag)) {
            return new ItemPersonalDataType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_data_type1 is invalid. Received: " + tag);
        }
        // type10 follows type1 here, matching its local number 28 rather than the order of the
        // digits in the names.
        case  LAYOUT_ITEMPERSONALDATATYPE10: {
          if ("layout/item_personal_data_type10_0".equals(tag)) {
            return new ItemPersonalDataType10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_data_type10 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALDATATYPE2: {
          if ("layout/item_personal_data_type2_0".equals(tag)) {
            return new ItemPersonalDataType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_data_type2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALDATATYPE4: {
          if ("layout/item_personal_data_type4_0".equals(tag)) {
            return new ItemPersonalDataType4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_data_type4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALDATATYPE5: {
          if ("layout/item_personal_data_type5_0".equals(tag)) {
            return new ItemPersonalDataType5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_data_type5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALDATATYPE6: {
          if ("layout/item_personal_data_type6_0".equals(tag)) {
            return new ItemPersonalDataType6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_data_type6 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALDATATYPE8: {
          if ("layout/item_personal_data_type8_0".equals(tag)) {
            return new ItemPersonalDataType8BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_data_type8 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECRUITMENTNEWS: {
          if ("layout/item_recruitment_news_0".equals(tag)) {
            return new ItemRecruitmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recruitment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTPEOPLE: {
          if ("layout/item_report_people_0".equals(tag)) {
            return new ItemReportPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTTOME: {
          if ("layout/item_report_to_me_0".equals(tag)) {
            return new ItemReportToMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_to_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRISKCONTRACT: {
          if ("layout/item_risk_contract_0".equals(tag)) {
            return new ItemRiskContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_risk_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATISTICS: {
          if ("layout/item_statistics_0".equals(tag)) {
            return new ItemStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTALENTPOOL: {
          if ("layout/item_talent_pool_0".equals(tag)) {
            return new ItemTalentPoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_talent_pool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTALENTPOOLTIME: {
          if ("layout/item_talent_pool_time_0".equals(tag)) {
            return new ItemTalentPoolTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_talent_pool_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEHINT: {
          if ("layout/item_title_hint_0".equals(tag)) {
            return new ItemTitleHintBindingImpl(component, view);
          }
          // The last case; like every other case it ends in return or throw, so no case falls
          // through into the next.
          throw new IllegalArgumentException("The tag for item_title_hint is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id, since each of the 41 local numbers in the table has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Handles the overload that receives several views. A null or empty array returns null first,
   * before any lookup, so views[0] is never read out of range. For a known layout it checks that
   * the first view carries a tag and throws if not; no binding is built on this path, so the
   * method returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not one of the 41.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/item_date_0" maps back to
   * R.layout.item_date. A null tag and a tag absent from the map both give 0, so callers see one
   * value for no layout. The first call here also triggers loading of InnerLayoutIdLookup, whose
   * static block fills the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 directly; the map holds only non-null literal keys, so a lookup with null would
    // find nothing and give the same 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check; unboxing a null Integer would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, which holds only id 0 as "_all"; any other id returns null
   * because SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a new mapper from
   * com.android.databinding.library.baseAdapters, handed back to the caller as this mapper's
   * dependency. A fresh list and a fresh mapper are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time its sKeys field is read, which in this class
   * happens only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so every other id is unknown to this mapper.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource map; as a separate nested class, its static block runs only
   * when getLayoutId first reads sKeys, not when DataBinderMapperImpl itself is initialised.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 41 gives a HashMap table of 64 buckets with a resize threshold of 48 at the
     * default load factor 0.75, so the 41 puts below fit without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the same strings the
      // switch in getDataBinder compares against; each tag appears once, so no put replaces
      // another.
      sKeys.put("layout/item_add_contract_s_0", R.layout.item_add_contract_s);
      sKeys.put("layout/item_application_management_0", R.layout.item_application_management);
      sKeys.put("layout/item_approval_record2_0", R.layout.item_approval_record2);
      sKeys.put("layout/item_attendance_details_0", R.layout.item_attendance_details);
      sKeys.put("layout/item_check_work_month_person2_0", R.layout.item_check_work_month_person2);
      sKeys.put("layout/item_contactor_indicator_0", R.layout.item_contactor_indicator);
      sKeys.put("layout/item_contract_approval_0", R.layout.item_contract_approval);
      sKeys.put("layout/item_contract_data_0", R.layout.item_contract_data);
      sKeys.put("layout/item_contract_personnel_0", R.layout.item_contract_personnel);
      sKeys.put("layout/item_contract_product_0", R.layout.item_contract_product);
      sKeys.put("layout/item_date_0", R.layout.item_date);
      sKeys.put("layout/item_details_warn_0", R.layout.item_details_warn);
      sKeys.put("layout/item_evaluate_info_0", R.layout.item_evaluate_info);
      sKeys.put("layout/item_evaluate_info_content_0", R.layout.item_evaluate_info_content);
      sKeys.put("layout/item_evaluate_info_fraction_0", R.layout.item_evaluate_info_fraction);
      sKeys.put("layout/item_evaluate_list_0", R.layout.item_evaluate_list);
      sKeys.put("layout/item_interview_record_0", R.layout.item_interview_record);
      sKeys.put("layout/item_log_type_a_0", R.layout.item_log_type_a);
      sKeys.put("layout/item_log_type_b_0", R.layout.item_log_type_b);
      sKeys.put("layout/item_log_type_c_0", R.layout.item_log_type_c);
      sKeys.put("layout/item_meeting_home_0", R.layout.item_meeting_home);
      sKeys.put("layout/item_my_contract_0", R.layout.item_my_contract);
      sKeys.put("layout/item_notification_attendance2_0", R.layout.item_notification_attendance2);
      sKeys.put("layout/item_notification_message_0", R.layout.item_notification_message);
      sKeys.put("layout/item_payment_contactor_0", R.layout.item_payment_contactor);
      sKeys.put("layout/item_personal_data_type0_0", R.layout.item_personal_data_type0);
      sKeys.put("layout/item_personal_data_type1_0", R.layout.item_personal_data_type1);
      // type10 again sits between type1 and type2, mirroring the other tables; the order of puts
      // has no effect on HashMap lookups.
      sKeys.put("layout/item_personal_data_type10_0", R.layout.item_personal_data_type10);
      sKeys.put("layout/item_personal_data_type2_0", R.layout.item_personal_data_type2);
      sKeys.put("layout/item_personal_data_type4_0", R.layout.item_personal_data_type4);
      sKeys.put("layout/item_personal_data_type5_0", R.layout.item_personal_data_type5);
      sKeys.put("layout/item_personal_data_type6_0", R.layout.item_personal_data_type6);
      sKeys.put("layout/item_personal_data_type8_0", R.layout.item_personal_data_type8);
      sKeys.put("layout/item_recruitment_news_0", R.layout.item_recruitment_news);
      sKeys.put("layout/item_report_people_0", R.layout.item_report_people);
      sKeys.put("layout/item_report_to_me_0", R.layout.item_report_to_me);
      sKeys.put("layout/item_risk_contract_0", R.layout.item_risk_contract);
      sKeys.put("layout/item_statistics_0", R.layout.item_statistics);
      sKeys.put("layout/item_talent_pool_0", R.layout.item_talent_pool);
      sKeys.put("layout/item_talent_pool_time_0", R.layout.item_talent_pool_time);
      // Last of 41 entries; a layout added to INTERNAL_LAYOUT_ID_LOOKUP and the switch needs its
      // tag here too, or getLayoutId returns 0 for it.
      sKeys.put("layout/item_title_hint_0", R.layout.item_title_hint);
    }
  }
}
