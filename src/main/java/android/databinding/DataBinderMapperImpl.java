/*
 * Turns a layout id and an inflated root view into the ViewDataBinding object for that layout, and
 * maps a root view's tag string back to its layout id. getDataBinder passes layoutId through a
 * chain of switch statements. The case that matches requires the view's tag to equal
 * "layout/<layout name>_0" before it constructs the binding class for that layout, and it throws
 * when the tag is missing or different. getLayoutId is the reverse lookup from such a tag to the
 * R.layout value, giving 0 for null or unknown tags; convertBrIdToString reads a one-entry table
 * in InnerBrLookup, and the array form of getDataBinder returns null. The only shared state is the
 * static sKeys array, which the shown code only reads, so the methods need no particular call
 * order.
 */
package android.databinding;

import android.view.View;

import app.databinding.AccuseBinding;
import app.databinding.ActivityAboutBinding;
import app.databinding.ActivityAccuseCommitBinding;
import app.databinding.ActivityAgreementBinding;
import app.databinding.ActivityBillInfoBinding;
import app.databinding.ActivityCallerBinding;
import app.databinding.ActivityCarportBinding;
import app.databinding.ActivityChannelGoodsBinding;
import app.databinding.ActivityCircleListBinding;
import app.databinding.ActivityCleanBinding;
import app.databinding.ActivityClipHeadBinding;
import app.databinding.ActivityCommunityActiveBinding;
import app.databinding.ActivityComplaintBinding;
import app.databinding.ActivityComplaintListBinding;
import app.databinding.ActivityFeesHistoryBinding;
import app.databinding.ActivityGradeBinding;
import app.databinding.ActivityHouseFaceBinding;
import app.databinding.LeaseRentBinding;
import app.databinding.ActivityPropertyBinding;
import app.databinding.ActivityProtocolBinding;
import app.databinding.ActivityReceiptBinding;
import app.databinding.ActivityReceiptDetailBinding;
import app.databinding.ActivityReceiptHistoryBinding;
import app.databinding.ActivityReceiptRecordBinding;
import app.databinding.ActivityRegisterBinding;
import app.databinding.ActivityRemoveUserBinding;
import app.databinding.ActivitySignUpBinding;
import app.databinding.ActivitySplashBinding;
import app.databinding.ActivitySplashNewBinding;
import app.databinding.ActivityStoreHomeBinding;
import app.databinding.ActivityStoreupBinding;
import app.databinding.ActivitySunPropertyBinding;
import app.databinding.ActivityTslkeyBinding;
import app.databinding.ActivityUserDetailBinding;
import app.databinding.ActivityUserProvingBinding;
import app.databinding.AdActivityBinding;
import app.databinding.AddressItemBinding;
import app.databinding.AikaReplyDetailBinding;
import app.databinding.AlertAgreementDialogBinding;
import app.databinding.AlertDialogBinding;
import app.databinding.AllWorkActivityBinding;
import app.databinding.AllWorkItemBinding;
import app.databinding.BaoPinSaleBinding;
import app.databinding.BaoPinSaleLanvanoBinding;
import app.databinding.CallerItemBinding;
import app.databinding.CameraPopupBinding;
import app.databinding.CarportItemBinding;
import app.databinding.ChannelGoodsItemBinding;
import app.databinding.CircleTypeItemBinding;
import app.databinding.ClassifyItemBinding;
import app.databinding.CommunityItemBinding;
import app.databinding.CurrentFeesItemBinding;
import app.databinding.DialogHouseBinding;
import app.databinding.DialogItemHouseBinding;
import app.databinding.DialogPhoneBinding;
import app.databinding.DialogPhoneListBinding;
import app.databinding.DialogSelectBinding;
import app.databinding.DialogSexBinding;
import app.databinding.DialogShareBinding;
import app.databinding.FirstAgreementBinding;
import app.databinding.FollowCommentBinding;
import app.databinding.FragmentCommunityBinding;
import app.databinding.FragmentDesignBinding;
import app.databinding.FragmentIndexBinding;
import app.databinding.FragmentLeaseBinding;
import app.databinding.FragmentPaymentHistoryBinding;
import app.databinding.FragmentShopBinding;
import app.databinding.FragmentUserBinding;
import app.databinding.GoodsCommentBinding;
import app.databinding.GoodsDetailBinding;
import app.databinding.GoodsListBinding;
import app.databinding.GoodsSearchBinding;
import app.databinding.HighActivityBinding;
import app.databinding.HintActivityBinding;
import app.databinding.HouseActivityBinding;
import app.databinding.HouseRoomSignSelectBinding;
import app.databinding.HouseUserBinding;
import app.databinding.IncludeTitlebarNewBinding;
import app.databinding.InviteBinding;
import app.databinding.ItemAccuseBinding;
import app.databinding.ItemDesignBinding;
import app.databinding.ItemDialogBinding;
import app.databinding.ItemFeesNewBinding;
import app.databinding.ItemFineBinding;
import app.databinding.ItemGoodsListBinding;
import app.databinding.ItemGoodsListTitleBinding;
import app.databinding.ItemHotSaleBinding;
import app.databinding.ItemHouseBinding;
import app.databinding.ItemHouseBuildSelectBinding;
import app.databinding.ItemHouseRemoveBinding;
import app.databinding.ItemHouseStateBinding;
import app.databinding.ItemHouseUserBinding;
import app.databinding.ItemImageBinding;
import app.databinding.ItemImageItemBinding;
import app.databinding.ItemImageMarketItemBinding;
import app.databinding.ItemNeighbourBinding;
import app.databinding.ItemItemServiceTypeBinding;
import app.databinding.ItemLeaseBankGoodsBinding;
import app.databinding.ItemLeaseHistoryBinding;
import app.databinding.ItemLeaseQiuZuBinding;
import app.databinding.ItemMyPostBinding;
import app.databinding.ItemPaymentTitleBinding;
import app.databinding.ItemPhoneBinding;
import app.databinding.ItemReviewsBinding;
import app.databinding.ItemScheduleBinding;
import app.databinding.ItemSunPropertyItemBinding;
import app.databinding.KeeperEvaluateBinding;
import app.databinding.LayoutLeaseHouseDetailBinding;
import app.databinding.LayoutLeaseHouseSendBinding;
import app.databinding.LayoutLeaseHouseSendHistoryBinding;
import app.databinding.LayoutLeaseListBinding;
import app.databinding.LayoutLeaseQiuZuBinding;
import app.databinding.LayoutShopAddressAddBinding;
import app.databinding.LayoutShopApplyReturnBinding;
import app.databinding.LayoutWxBinding;
import app.databinding.LeadBinding;
import app.databinding.LeaseBankGoodsBinding;
import app.databinding.LeaseBinding;
import app.databinding.LeaseMoreBinding;
import app.databinding.LeaseOwnerBinding;
import app.databinding.LeaseParkingLotBinding;
import app.databinding.LeaseQiuzuSendBinding;
import app.databinding.LeaseSellBinding;
import app.databinding.LoginBinding;
import app.databinding.MainActivityBinding;
import app.databinding.ModifyImageBinding;
import app.databinding.MoreGoodsBinding;
import app.databinding.MyOrderBinding;
import app.databinding.MyPostBinding;
import app.databinding.NewWebViewBinding;
import app.databinding.NominateItemBinding;
import app.databinding.NotifyActivityBinding;
import app.databinding.OpenDoorActivityBinding;
import app.databinding.OpinionActivityBinding;
import app.databinding.OpinionItemBinding;
import app.databinding.OptionsItemBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.OrderGoodsItemBinding;
import app.databinding.OrderStateItemBinding;
import app.databinding.ParcelActivityBinding;
import app.databinding.ParcelItemBinding;
import app.databinding.PayBinding;
import app.databinding.PayResultBinding;
import app.databinding.PaymentActivityBinding;
import app.databinding.PaymentBillItemBinding;
import app.databinding.PaymentFeesItemBinding;
import app.databinding.PaymentNewBinding;
import app.databinding.PaymentTitleBinding;
import app.databinding.PaymentTitleItemBinding;
import app.databinding.PopAdBinding;
import app.databinding.PopDeliverTypeBinding;
import app.databinding.PopEvaluateOpinionBinding;
import app.databinding.PopSelectPhoneBinding;
import app.databinding.PostDetailsBinding;
import app.databinding.PostingBinding;
import app.databinding.PresenterUserBinding;
import app.databinding.PropertyItemBinding;
import app.databinding.ReceiptHistoryItemBinding;
import app.databinding.ReceiptRecordItemBinding;
import app.databinding.RegisterBinding;
import app.databinding.RegisterItemBinding;
import app.databinding.RemoveUserBinding;
import app.databinding.RepairActivityBinding;
import app.databinding.RepairDetailBinding;
import app.databinding.ReportSelectBinding;
import app.databinding.ReportSignUserBinding;
import app.databinding.RequestCallerBinding;
import app.databinding.RequestUserBinding;
import app.databinding.RetrieveBinding;
import app.databinding.RoomTagItemBinding;
import app.databinding.SecKillItemBinding;
import app.databinding.SelectCityBinding;
import app.databinding.SelectCityHeadBinding;
import app.databinding.SelectCityItemBinding;
import app.databinding.SelectDialogBinding;
import app.databinding.SelectHouseBinding;
import app.databinding.ServiceBinding;
import app.databinding.ServiceTypeItemBinding;
import app.databinding.ShopAddressManagerBinding;
import app.databinding.ShopCartBinding;
import app.databinding.ShopEvalBinding;
import app.databinding.ShopEvalItemBinding;
import app.databinding.ShopEvaluationItemBinding;
import app.databinding.ShopMakeOrderBinding;
import app.databinding.ShopOrderDetailBinding;
import app.databinding.ShopReturnProcessBinding;
import app.databinding.ShopReturnScheduleItemBinding;
import app.databinding.ShopWebViewBinding;
import app.databinding.SignIntentionBinding;
import app.databinding.SmallHintItemBinding;
import app.databinding.StoreTypeItemBinding;
import app.databinding.SunPropertyDetailItemBinding;
import app.databinding.SunPropertyItemBinding;
import app.databinding.TipsItemBinding;
import app.databinding.TslKeyItemBinding;
import app.databinding.VisitBinding;
import app.databinding.VisitItemBinding;
import app.databinding.WebviewBinding;
import app.databinding.WeixinBinding;
import app.databinding.WhiteItemBinding;

import thwy.cust.android.R;

/**
 * Overrides the lookup methods of DataBinderMapper and declares no instance fields, so one
 * instance can answer any number of lookups with the same results. The class has no access
 * modifier, so only code in the android.databinding package can name or construct it directly.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and sets no state. All lookup data lives in the switch labels below and in
   * the static InnerBrLookup table, so a new instance is ready for use at once.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a layout with one root view. layoutId selects a case. Inside that case
   * a null tag throws RuntimeException, a tag equal to "layout/<name>_0" returns a new binding
   * built from bindingComponent and view, and any other tag throws IllegalArgumentException naming
   * the layout and the tag received. An id that matches no case returns null. Example:
   * R.layout.activity_login with tag "layout/activity_login_0" yields a new LoginBinding, while
   * the same id with tag "layout/activity_main_0" throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The cases are spread over many consecutive switch statements, and none has a default, so an
    // id that matches nothing here leaves at the closing brace and is tried by the next switch.
    // This first one takes activity_about, activity_accuse and activity_accuse_commit. view is
    // only dereferenced inside a matched case, so a null view with an id that is in no case
    // reaches the final return null instead of throwing NullPointerException.
    switch(layoutId) {
      case  R.layout.activity_about:
        // A missing tag is reported separately from a wrong one. Without this check, the equals
        // below would return false for null and the code would throw IllegalArgumentException
        // ending in "Received: null" instead of this RuntimeException.
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The string literal is the receiver of equals, so a tag object that is not a String with
        // exactly this content compares false instead of throwing. That covers another layout's
        // tag and a non-String tag. The trailing "_0" is part of the required text, so a view
        // tagged "layout/activity_about" is rejected.
        if ("layout/activity_about_0".equals(view.getTag())) {
          // Only reached after the tag check passes. Because of new, each call returns a separate
          // ActivityAboutBinding object, even for repeated calls with the same view.
          return new ActivityAboutBinding(bindingComponent, view);
        }
        // Each path of this case ends in return or throw, so control never runs on into the next
        // case label. The message calls getTag() again. For example, a view tagged
        // "layout/activity_accuse_0" passed with R.layout.activity_about gives "The tag for
        // activity_about is invalid. Received: layout/activity_accuse_0".
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + view.getTag());
      case  R.layout.activity_accuse:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_accuse_0".equals(view.getTag())) {
          // Unlike activity_about just above, the class for activity_accuse drops the Activity
          // prefix and is AccuseBinding. The next case, activity_accuse_commit, keeps the prefix
          // as ActivityAccuseCommitBinding, and the row layout item_accuse later maps to
          // ItemAccuseBinding.
          return new AccuseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_accuse is invalid. Received: " + view.getTag());
      case  R.layout.activity_accuse_commit:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_accuse_commit_0".equals(view.getTag())) {
          // activity_accuse_commit has its own id and its own tag. A root tagged
          // "layout/activity_accuse_0" passed with this id fails the exact comparison and throws
          // IllegalArgumentException, even though the two layout names share a prefix.
          return new ActivityAccuseCommitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_accuse_commit is invalid. Received: " + view.getTag());
    }
    // Second switch, covering activity_agreement, activity_allwork, activity_bill_info and
    // activity_caller. It is reached only when the id matched none of the three cases above. The
    // same null-tag and wrong-tag rules apply, and the layout name in each message is the one from
    // its own case label.
    switch(layoutId) {
      case  R.layout.activity_agreement:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_agreement_0".equals(view.getTag())) {
          return new ActivityAgreementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + view.getTag());
      case  R.layout.activity_allwork:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_allwork_0".equals(view.getTag())) {
          // activity_allwork builds AllWorkActivityBinding, with Activity as a suffix rather than
          // a prefix. Its row layout item_all_work_item is a separate id further down that maps to
          // AllWorkItemBinding, and the two tags are not interchangeable.
          return new AllWorkActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_allwork is invalid. Received: " + view.getTag());
      case  R.layout.activity_bill_info:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_bill_info_0".equals(view.getTag())) {
          return new ActivityBillInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_info is invalid. Received: " + view.getTag());
      case  R.layout.activity_caller:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_caller_0".equals(view.getTag())) {
          // activity_caller builds ActivityCallerBinding. The related ids item_caller and
          // activity_request_caller appear in other switches and build CallerItemBinding and
          // RequestCallerBinding, so each root must carry the tag of its own layout.
          return new ActivityCallerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_caller is invalid. Received: " + view.getTag());
    }
    // Third switch, covering activity_carport, activity_channel_goods and activity_circle_list.
    // Ids here are checked only after the first two switches found no match. Grouping changes only
    // which switch catches an id, never the binding returned.
    switch(layoutId) {
      case  R.layout.activity_carport:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_carport_0".equals(view.getTag())) {
          // activity_carport builds ActivityCarportBinding, while the row layout item_carport
          // builds CarportItemBinding in a later switch. A carport row root passed with this id
          // would throw, because its tag reads "layout/item_carport_0".
          return new ActivityCarportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_carport is invalid. Received: " + view.getTag());
      case  R.layout.activity_channel_goods:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_channel_goods_0".equals(view.getTag())) {
          // activity_channel_goods builds ActivityChannelGoodsBinding. item_channel_goods, in the
          // item block, builds ChannelGoodsItemBinding, so the class name order differs between
          // the screen layout and the row layout.
          return new ActivityChannelGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_goods is invalid. Received: " + view.getTag());
      case  R.layout.activity_circle_list:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_circle_list_0".equals(view.getTag())) {
          // activity_circle_list builds ActivityCircleListBinding. The related item_circletype is
          // spelled without an underscore between circle and type, and builds
          // CircleTypeItemBinding.
          return new ActivityCircleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_list is invalid. Received: " + view.getTag());
    }
    // Covers activity_clean, activity_clip_head, activity_community_active, activity_complaint and
    // activity_complaint_list. activity_complaint and activity_complaint_list are separate ids
    // with separate tags. A root tagged "layout/activity_complaint_0" passed with the list id is
    // rejected with IllegalArgumentException, even though the names share a prefix.
    switch(layoutId) {
      case  R.layout.activity_clean:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_clean_0".equals(view.getTag())) {
          return new ActivityCleanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clean is invalid. Received: " + view.getTag());
      case  R.layout.activity_clip_head:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_clip_head_0".equals(view.getTag())) {
          // activity_clip_head builds ActivityClipHeadBinding. Like the other cases, it touches
          // view only through getTag() before it constructs the binding, so a mistagged root
          // leaves no partly built binding behind.
          return new ActivityClipHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clip_head is invalid. Received: " + view.getTag());
      case  R.layout.activity_community_active:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_community_active_0".equals(view.getTag())) {
          return new ActivityCommunityActiveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_active is invalid. Received: " + view.getTag());
      case  R.layout.activity_complaint:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_complaint_0".equals(view.getTag())) {
          return new ActivityComplaintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + view.getTag());
      case  R.layout.activity_complaint_list:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_complaint_list_0".equals(view.getTag())) {
          return new ActivityComplaintListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_list is invalid. Received: " + view.getTag());
    }
    // Covers activity_first_agreement and activity_follow_comment. activity_agreement, in the
    // second switch, is a different id, so the tags "layout/activity_agreement_0" and
    // "layout/activity_first_agreement_0" cannot stand in for each other.
    switch(layoutId) {
      case  R.layout.activity_first_agreement:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_first_agreement_0".equals(view.getTag())) {
          // The class drops the Activity prefix and is FirstAgreementBinding, while
          // activity_agreement builds ActivityAgreementBinding and alert_agreement_dialog builds
          // AlertAgreementDialogBinding. Three agreement layouts map to three classes.
          return new FirstAgreementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_first_agreement is invalid. Received: " + view.getTag());
      case  R.layout.activity_follow_comment:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_follow_comment_0".equals(view.getTag())) {
          return new FollowCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_comment is invalid. Received: " + view.getTag());
    }
    // Covers activity_goods_comment, activity_goods_list, activity_goods_search and
    // activity_grade. The three goods layouts build GoodsCommentBinding, GoodsListBinding and
    // GoodsSearchBinding. item_goods_list is a separate id mapped to ItemGoodsListBinding later,
    // so the tag "layout/item_goods_list_0" passed with R.layout.activity_goods_list throws.
    switch(layoutId) {
      case  R.layout.activity_goods_comment:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_goods_comment_0".equals(view.getTag())) {
          return new GoodsCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_comment is invalid. Received: " + view.getTag());
      case  R.layout.activity_goods_list:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_goods_list_0".equals(view.getTag())) {
          return new GoodsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + view.getTag());
      case  R.layout.activity_goods_search:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_goods_search_0".equals(view.getTag())) {
          return new GoodsSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_search is invalid. Received: " + view.getTag());
      case  R.layout.activity_grade:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_grade_0".equals(view.getTag())) {
          // activity_grade keeps the prefix as ActivityGradeBinding, unlike the three goods cases
          // above it in this switch. The class name therefore has to be read from the case body,
          // not derived from the layout name.
          return new ActivityGradeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_grade is invalid. Received: " + view.getTag());
    }
    // activity_high and activity_hint build HighActivityBinding and HintActivityBinding, with
    // Activity as a suffix. The suffix form is the one this method constructs for these two ids.
    switch(layoutId) {
      case  R.layout.activity_high:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_high_0".equals(view.getTag())) {
          return new HighActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_high is invalid. Received: " + view.getTag());
      case  R.layout.activity_hint:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_hint_0".equals(view.getTag())) {
          return new HintActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hint is invalid. Received: " + view.getTag());
    }
    // House layouts. activity_house, activity_house_face, activity_house_room_sign_select and
    // activity_house_user build HouseActivityBinding, ActivityHouseFaceBinding,
    // HouseRoomSignSelectBinding and HouseUserBinding. These four cases use three different naming
    // forms, so the case body is the only reliable mapping.
    switch(layoutId) {
      case  R.layout.activity_house:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_house_0".equals(view.getTag())) {
          return new HouseActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_house is invalid. Received: " + view.getTag());
      case  R.layout.activity_house_face:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_house_face_0".equals(view.getTag())) {
          return new ActivityHouseFaceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_face is invalid. Received: " + view.getTag());
      case  R.layout.activity_house_room_sign_select:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_house_room_sign_select_0".equals(view.getTag())) {
          // The layout name keeps the activity_ prefix, but the class, HouseRoomSignSelectBinding,
          // has no Activity part. The related row layout item_house_build_select maps to
          // ItemHouseBuildSelectBinding further down.
          return new HouseRoomSignSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_room_sign_select is invalid. Received: " + view.getTag());
      case  R.layout.activity_house_user:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_house_user_0".equals(view.getTag())) {
          // activity_house_user builds HouseUserBinding, while item_house_user builds
          // ItemHouseUserBinding. Both ids check tags that differ only in the leading activity_ or
          // item_, so a root placed under the wrong id throws.
          return new HouseUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_user is invalid. Received: " + view.getTag());
    }
    // The largest of the early switches, with eleven cases from activity_invite to activity_main,
    // including the whole lease family. Each lease layout has its own class. activity_lease with
    // tag "layout/activity_lease_more_0" throws, because the tag must name the same layout as the
    // case label.
    switch(layoutId) {
      case  R.layout.activity_invite:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_invite_0".equals(view.getTag())) {
          // activity_invite builds InviteBinding, with no Activity prefix or suffix. With the
          // correct tag, the only possible result is a new InviteBinding; any other tag ends in
          // one of the two exceptions.
          return new InviteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + view.getTag());
      case  R.layout.activity_lead:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_lead_0".equals(view.getTag())) {
          return new LeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lead is invalid. Received: " + view.getTag());
      case  R.layout.activity_lease:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_lease_0".equals(view.getTag())) {
          return new LeaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lease is invalid. Received: " + view.getTag());
      case  R.layout.activity_lease_more:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_lease_more_0".equals(view.getTag())) {
          return new LeaseMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lease_more is invalid. Received: " + view.getTag());
      case  R.layout.activity_lease_owner:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_lease_owner_0".equals(view.getTag())) {
          return new LeaseOwnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lease_owner is invalid. Received: " + view.getTag());
      case  R.layout.activity_lease_parking_lot:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_lease_parking_lot_0".equals(view.getTag())) {
          return new LeaseParkingLotBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lease_parking_lot is invalid. Received: " + view.getTag());
      case  R.layout.activity_lease_qiuzu_send:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_lease_qiuzu_send_0".equals(view.getTag())) {
          // The layout name writes qiuzu as one word, while item_lease_qiu_zu and
          // layout_lease_qiu_zu elsewhere split it. Each spelling is a separate id with its own
          // tag, so "layout/activity_lease_qiu_zu_send_0" would not match here.
          return new LeaseQiuzuSendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lease_qiuzu_send is invalid. Received: " + view.getTag());
      case  R.layout.activity_lease_rent:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_lease_rent_0".equals(view.getTag())) {
          // Each activity_lease_ layout in this switch builds a class without the Activity prefix,
          // from LeaseBinding to LeaseSellBinding, and LeaseRentBinding follows that pattern.
          return new LeaseRentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lease_rent is invalid. Received: " + view.getTag());
      case  R.layout.activity_lease_sell:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_lease_sell_0".equals(view.getTag())) {
          return new LeaseSellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lease_sell is invalid. Received: " + view.getTag());
      case  R.layout.activity_login:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(view.getTag())) {
          // activity_login builds LoginBinding, but activity_main on the next case builds
          // MainActivityBinding. Two adjacent cases thus follow different naming patterns.
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + view.getTag());
      case  R.layout.activity_main:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(view.getTag())) {
          // activity_main builds MainActivityBinding with a suffix. The check order is the same as
          // elsewhere: a null tag throws RuntimeException before any string comparison happens.
          return new MainActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + view.getTag());
    }
    // Covers activity_more_goods, activity_my_post and activity_newwebview. activity_my_post,
    // which builds MyPostBinding, and item_my_post, which builds ItemMyPostBinding later, are
    // different ids. activity_newwebview builds NewWebViewBinding, while activity_webview in a
    // later switch builds WebviewBinding, with a lower-case v.
    switch(layoutId) {
      case  R.layout.activity_more_goods:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_more_goods_0".equals(view.getTag())) {
          // activity_more_goods builds MoreGoodsBinding. The type row item_more_goods_type is
          // handled in the last switch and builds ClassifyItemBinding, a class name unrelated to
          // the layout name.
          return new MoreGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_goods is invalid. Received: " + view.getTag());
      case  R.layout.activity_my_post:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_post_0".equals(view.getTag())) {
          return new MyPostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_post is invalid. Received: " + view.getTag());
      case  R.layout.activity_newwebview:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_newwebview_0".equals(view.getTag())) {
          return new NewWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_newwebview is invalid. Received: " + view.getTag());
    }
    // Covers activity_notify, activity_open_door, activity_opinion and activity_parcel. Each
    // builds a binding with the Activity suffix: NotifyActivityBinding, OpenDoorActivityBinding,
    // OpinionActivityBinding and ParcelActivityBinding. Their row layouts item_opinion_item and
    // item_parcel map to OpinionItemBinding and ParcelItemBinding further on.
    switch(layoutId) {
      case  R.layout.activity_notify:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_notify_0".equals(view.getTag())) {
          return new NotifyActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + view.getTag());
      case  R.layout.activity_open_door:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_open_door_0".equals(view.getTag())) {
          return new OpenDoorActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_door is invalid. Received: " + view.getTag());
      case  R.layout.activity_opinion:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_opinion_0".equals(view.getTag())) {
          return new OpinionActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + view.getTag());
      case  R.layout.activity_parcel:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_parcel_0".equals(view.getTag())) {
          return new ParcelActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_parcel is invalid. Received: " + view.getTag());
    }
    // The biggest switch, with nineteen cases from activity_payment to activity_retrieve. Class
    // names mix both patterns: activity_payment gives PaymentActivityBinding but activity_property
    // gives ActivityPropertyBinding. An id here is reached only after the earlier switches found
    // no match.
    switch(layoutId) {
      case  R.layout.activity_payment:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_payment_0".equals(view.getTag())) {
          // activity_payment builds PaymentActivityBinding. fragment_payment_new and
          // fragment_payment_history, later, build PaymentNewBinding and
          // FragmentPaymentHistoryBinding, so three payment layouts produce three unrelated class
          // shapes.
          return new PaymentActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + view.getTag());
      case  R.layout.activity_payresult:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_payresult_0".equals(view.getTag())) {
          // activity_payresult builds PayResultBinding. layout_pay, in a later switch, builds
          // PayBinding, so a pay-result root passed with R.layout.layout_pay fails the tag check.
          return new PayResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payresult is invalid. Received: " + view.getTag());
      case  R.layout.activity_post_details:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_post_details_0".equals(view.getTag())) {
          // activity_post_details builds PostDetailsBinding and activity_posting on the next case
          // builds PostingBinding. The tags differ only after "activity_post", so the comparison
          // depends on the whole string.
          return new PostDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_details is invalid. Received: " + view.getTag());
      case  R.layout.activity_posting:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_posting_0".equals(view.getTag())) {
          return new PostingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_posting is invalid. Received: " + view.getTag());
      case  R.layout.activity_property:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_property_0".equals(view.getTag())) {
          return new ActivityPropertyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_property is invalid. Received: " + view.getTag());
      case  R.layout.activity_protocol:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_protocol_0".equals(view.getTag())) {
          return new ActivityProtocolBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + view.getTag());
      case  R.layout.activity_receipt:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_receipt_0".equals(view.getTag())) {
          // The receipt family in this switch, activity_receipt, activity_receipt_detail,
          // activity_receipt_history and activity_receipt_record, keeps the Activity prefix on
          // each class. Their rows item_receipt_history and item_receipt_record map to
          // ReceiptHistoryItemBinding and ReceiptRecordItemBinding.
          return new ActivityReceiptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt is invalid. Received: " + view.getTag());
      case  R.layout.activity_receipt_detail:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_receipt_detail_0".equals(view.getTag())) {
          return new ActivityReceiptDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt_detail is invalid. Received: " + view.getTag());
      case  R.layout.activity_receipt_history:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_receipt_history_0".equals(view.getTag())) {
          return new ActivityReceiptHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt_history is invalid. Received: " + view.getTag());
      case  R.layout.activity_receipt_record:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_receipt_record_0".equals(view.getTag())) {
          return new ActivityReceiptRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt_record is invalid. Received: " + view.getTag());
      case  R.layout.activity_register:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_register_0".equals(view.getTag())) {
          // activity_register builds ActivityRegisterBinding, whereas fragment_register builds
          // RegisterBinding and item_register builds RegisterItemBinding. The three ids and three
          // tags are distinct, so each root view must carry the tag of its own layout.
          return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + view.getTag());
      case  R.layout.activity_remove_user:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_remove_user_0".equals(view.getTag())) {
          // activity_remove_user builds ActivityRemoveUserBinding, while fragment_remove_user
          // builds RemoveUserBinding. The class named RemoveUserBinding therefore belongs to the
          // fragment_ layout, not to this one.
          return new ActivityRemoveUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_user is invalid. Received: " + view.getTag());
      case  R.layout.activity_repair:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_repair_0".equals(view.getTag())) {
          // activity_repair builds RepairActivityBinding with a suffix, while
          // activity_repair_detail on the next case builds RepairDetailBinding with no Activity
          // part.
          return new RepairActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair is invalid. Received: " + view.getTag());
      case  R.layout.activity_repair_detail:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_repair_detail_0".equals(view.getTag())) {
          return new RepairDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair_detail is invalid. Received: " + view.getTag());
      case  R.layout.activity_report_select:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_report_select_0".equals(view.getTag())) {
          return new ReportSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_select is invalid. Received: " + view.getTag());
      case  R.layout.activity_report_sign_user:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_report_sign_user_0".equals(view.getTag())) {
          return new ReportSignUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_sign_user is invalid. Received: " + view.getTag());
      case  R.layout.activity_request_caller:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_request_caller_0".equals(view.getTag())) {
          // activity_request_caller builds RequestCallerBinding and activity_request_user builds
          // RequestUserBinding, both without the Activity prefix, while activity_caller builds
          // ActivityCallerBinding.
          return new RequestCallerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_caller is invalid. Received: " + view.getTag());
      case  R.layout.activity_request_user:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_request_user_0".equals(view.getTag())) {
          return new RequestUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_user is invalid. Received: " + view.getTag());
      case  R.layout.activity_retrieve:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_retrieve_0".equals(view.getTag())) {
          // Last case of the nineteen. activity_retrieve builds RetrieveBinding. An id not matched
          // by this point drops to the next switch with view still unread.
          return new RetrieveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_retrieve is invalid. Received: " + view.getTag());
    }
    // Nine cases, activity_shop_return_process and activity_sign_up through activity_user_proving.
    // activity_splash and activity_splash_new are separate ids with separate classes, so a root
    // tagged "layout/activity_splash_new_0" passed with R.layout.activity_splash throws
    // IllegalArgumentException.
    switch(layoutId) {
      case  R.layout.activity_shop_return_process:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_shop_return_process_0".equals(view.getTag())) {
          // activity_shop_return_process builds ShopReturnProcessBinding. Its schedule row
          // item_shop_return_schedule builds ShopReturnScheduleItemBinding, and
          // layout_shop_apply_return builds LayoutShopApplyReturnBinding, so the shop return
          // layouts use three class forms.
          return new ShopReturnProcessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_return_process is invalid. Received: " + view.getTag());
      case  R.layout.activity_sign_up:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_sign_up_0".equals(view.getTag())) {
          return new ActivitySignUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + view.getTag());
      case  R.layout.activity_splash:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_splash_0".equals(view.getTag())) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + view.getTag());
      case  R.layout.activity_splash_new:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_splash_new_0".equals(view.getTag())) {
          return new ActivitySplashNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_new is invalid. Received: " + view.getTag());
      case  R.layout.activity_storeup:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_storeup_0".equals(view.getTag())) {
          return new ActivityStoreupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_storeup is invalid. Received: " + view.getTag());
      case  R.layout.activity_sun_property:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_sun_property_0".equals(view.getTag())) {
          // activity_sun_property builds ActivitySunPropertyBinding. The row layouts
          // item_sun_property, item_sun_property_detail and item_sun_property_item build
          // SunPropertyItemBinding, SunPropertyDetailItemBinding and ItemSunPropertyItemBinding.
          return new ActivitySunPropertyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sun_property is invalid. Received: " + view.getTag());
      case  R.layout.activity_tslkey:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_tslkey_0".equals(view.getTag())) {
          // activity_tslkey builds ActivityTslkeyBinding with a lower-case k, while item_tslkey
          // builds TslKeyItemBinding with an upper-case K. The tags follow the layout names, not
          // the class names.
          return new ActivityTslkeyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tslkey is invalid. Received: " + view.getTag());
      case  R.layout.activity_user_detail:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_user_detail_0".equals(view.getTag())) {
          return new ActivityUserDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + view.getTag());
      case  R.layout.activity_user_proving:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_user_proving_0".equals(view.getTag())) {
          return new ActivityUserProvingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_proving is invalid. Received: " + view.getTag());
    }
    // Covers activity_visit and activity_webview. activity_visit builds VisitBinding and its row
    // layout item_visit builds VisitItemBinding, so both classes for the visit layouts lack the
    // Activity prefix.
    switch(layoutId) {
      case  R.layout.activity_visit:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_visit_0".equals(view.getTag())) {
          return new VisitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_visit is invalid. Received: " + view.getTag());
      case  R.layout.activity_webview:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_webview_0".equals(view.getTag())) {
          // activity_webview builds WebviewBinding. The other web layouts, activity_newwebview and
          // layout_shop_webview, build NewWebViewBinding and ShopWebViewBinding, so the capital V
          // appears in only two of the three.
          return new WebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + view.getTag());
    }
    // The two alert layouts. An alert_dialog id with tag "layout/alert_agreement_dialog_0" throws,
    // because matching uses the full tag string and not a prefix or a suffix.
    switch(layoutId) {
      case  R.layout.alert_agreement_dialog:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/alert_agreement_dialog_0".equals(view.getTag())) {
          return new AlertAgreementDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_agreement_dialog is invalid. Received: " + view.getTag());
      case  R.layout.alert_dialog:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/alert_dialog_0".equals(view.getTag())) {
          return new AlertDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog is invalid. Received: " + view.getTag());
    }
    // dialog_phone and dialog_phone_list build DialogPhoneBinding and DialogPhoneListBinding. A
    // list root tagged "layout/dialog_phone_0" passed with the list id is rejected, and the
    // message reports that tag as received.
    switch(layoutId) {
      case  R.layout.dialog_phone:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_phone_0".equals(view.getTag())) {
          // Several phone layouts live in different switches: dialog_phone here, item_phone with
          // ItemPhoneBinding, and pop_select_phone with PopSelectPhoneBinding. Each root must
          // carry the tag of the layout whose id is passed.
          return new DialogPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone is invalid. Received: " + view.getTag());
      case  R.layout.dialog_phone_list:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_phone_list_0".equals(view.getTag())) {
          return new DialogPhoneListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_list is invalid. Received: " + view.getTag());
    }
    // Layouts with two name prefixes share this switch: dialog_sex, dialog_share,
    // fragment_community and fragment_design. Grouping affects only which switch catches an id,
    // because each case returns or throws on its own.
    switch(layoutId) {
      case  R.layout.dialog_sex:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_sex_0".equals(view.getTag())) {
          return new DialogSexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sex is invalid. Received: " + view.getTag());
      case  R.layout.dialog_share:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_share_0".equals(view.getTag())) {
          return new DialogShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + view.getTag());
      case  R.layout.fragment_community:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_community_0".equals(view.getTag())) {
          // fragment_community builds FragmentCommunityBinding, while item_community builds
          // CommunityItemBinding and activity_community_active builds
          // ActivityCommunityActiveBinding.
          return new FragmentCommunityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + view.getTag());
      case  R.layout.fragment_design:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_design_0".equals(view.getTag())) {
          return new FragmentDesignBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_design is invalid. Received: " + view.getTag());
    }
    // Eleven cases, from fragment_index to include_titlebar_new. Class names vary within the
    // block: some keep the Fragment prefix, as in FragmentIndexBinding, and some drop it, as in
    // ServiceBinding.
    switch(layoutId) {
      case  R.layout.fragment_index:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_index_0".equals(view.getTag())) {
          return new FragmentIndexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + view.getTag());
      case  R.layout.fragment_lease:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_lease_0".equals(view.getTag())) {
          return new FragmentLeaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lease is invalid. Received: " + view.getTag());
      case  R.layout.fragment_payment_history:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_payment_history_0".equals(view.getTag())) {
          return new FragmentPaymentHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + view.getTag());
      case  R.layout.fragment_payment_new:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_payment_new_0".equals(view.getTag())) {
          // fragment_payment_new builds PaymentNewBinding, with neither Fragment prefix nor
          // suffix. fragment_payment_history, on the case above, keeps the prefix in
          // FragmentPaymentHistoryBinding.
          return new PaymentNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_new is invalid. Received: " + view.getTag());
      case  R.layout.fragment_presenter_user:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_presenter_user_0".equals(view.getTag())) {
          // fragment_presenter_user builds PresenterUserBinding. With the correct tag the result
          // is always a new PresenterUserBinding; a wrong tag never falls back to another layout's
          // binding.
          return new PresenterUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_presenter_user is invalid. Received: " + view.getTag());
      case  R.layout.fragment_register:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_register_0".equals(view.getTag())) {
          // fragment_register builds RegisterBinding, a name that could be mistaken for the
          // activity_register class. activity_register actually builds ActivityRegisterBinding in
          // an earlier switch.
          return new RegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + view.getTag());
      case  R.layout.fragment_remove_user:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_remove_user_0".equals(view.getTag())) {
          return new RemoveUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_user is invalid. Received: " + view.getTag());
      case  R.layout.fragment_service:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_service_0".equals(view.getTag())) {
          // fragment_service builds ServiceBinding. item_service_type and item_item_service_type
          // are unrelated ids that build ServiceTypeItemBinding and ItemItemServiceTypeBinding.
          return new ServiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + view.getTag());
      case  R.layout.fragment_shop:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_shop_0".equals(view.getTag())) {
          return new FragmentShopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + view.getTag());
      case  R.layout.fragment_user:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_user_0".equals(view.getTag())) {
          return new FragmentUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + view.getTag());
      case  R.layout.include_titlebar_new:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/include_titlebar_new_0".equals(view.getTag())) {
          // A layout named with include_ still needs its own root tag,
          // "layout/include_titlebar_new_0". This method checks tags the same way whatever the
          // layout's prefix is.
          return new IncludeTitlebarNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_titlebar_new is invalid. Received: " + view.getTag());
    }
    // Twelve item layouts, from item_accuse to item_curren_fees_new. These are checked only after
    // all activity_, dialog_ and fragment_ switches above find no match, because the switches run
    // strictly in order.
    switch(layoutId) {
      case  R.layout.item_accuse:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_accuse_0".equals(view.getTag())) {
          return new ItemAccuseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_accuse is invalid. Received: " + view.getTag());
      case  R.layout.item_address_manager:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_address_manager_0".equals(view.getTag())) {
          // item_address_manager builds AddressItemBinding, while layout_shop_address_manager
          // builds ShopAddressManagerBinding. If the item id and the screen id are swapped, the
          // tag check throws.
          return new AddressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_manager is invalid. Received: " + view.getTag());
      case  R.layout.item_all_work_item:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_all_work_item_0".equals(view.getTag())) {
          return new AllWorkItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_all_work_item is invalid. Received: " + view.getTag());
      case  R.layout.item_bao_pin_sale:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_bao_pin_sale_0".equals(view.getTag())) {
          return new BaoPinSaleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bao_pin_sale is invalid. Received: " + view.getTag());
      case  R.layout.item_bao_pin_sale_lanvano:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_bao_pin_sale_lanvano_0".equals(view.getTag())) {
          // item_bao_pin_sale and item_bao_pin_sale_lanvano are separate ids. Because the tag is
          // compared whole, "layout/item_bao_pin_sale_0" is rejected under the _lanvano id, even
          // though both tags share the text up to item_bao_pin_sale_.
          return new BaoPinSaleLanvanoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bao_pin_sale_lanvano is invalid. Received: " + view.getTag());
      case  R.layout.item_base_select:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_base_select_0".equals(view.getTag())) {
          // Written with its package, app.databinding, instead of through an import. dialog_base_select
          // near the end does the same.
          return new app.databinding.ItemBaseSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_base_select is invalid. Received: " + view.getTag());
      case  R.layout.item_caller:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_caller_0".equals(view.getTag())) {
          return new CallerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_caller is invalid. Received: " + view.getTag());
      case  R.layout.item_carport:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_carport_0".equals(view.getTag())) {
          return new CarportItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carport is invalid. Received: " + view.getTag());
      case  R.layout.item_channel_goods:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_channel_goods_0".equals(view.getTag())) {
          return new ChannelGoodsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_goods is invalid. Received: " + view.getTag());
      case  R.layout.item_circletype:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_circletype_0".equals(view.getTag())) {
          // item_circletype builds CircleTypeItemBinding, and the tag keeps the layout's own
          // spelling: "layout/item_circletype_0", with no underscore between circle and type.
          return new CircleTypeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_circletype is invalid. Received: " + view.getTag());
      case  R.layout.item_community:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_community_0".equals(view.getTag())) {
          return new CommunityItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_community is invalid. Received: " + view.getTag());
      case  R.layout.item_curren_fees_new:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_curren_fees_new_0".equals(view.getTag())) {
          // The layout name is spelled curren and the class CurrentFeesItemBinding. The tag must
          // use the layout spelling, "layout/item_curren_fees_new_0"; a tag spelled "current"
          // would throw here.
          return new CurrentFeesItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_curren_fees_new is invalid. Received: " + view.getTag());
    }
    // Covers item_design, item_dialog, item_fees_new, item_fine, item_goods_list and
    // item_goods_list_title. item_goods_list_title has its own tag, so a title row tagged
    // "layout/item_goods_list_0" passed with the title id throws.
    switch(layoutId) {
      case  R.layout.item_design:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_design_0".equals(view.getTag())) {
          return new ItemDesignBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_design is invalid. Received: " + view.getTag());
      case  R.layout.item_dialog:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_dialog_0".equals(view.getTag())) {
          return new ItemDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + view.getTag());
      case  R.layout.item_fees_new:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_fees_new_0".equals(view.getTag())) {
          // item_fees_new builds ItemFeesNewBinding. item_curren_fees_new, one switch earlier,
          // builds CurrentFeesItemBinding, so the two fee rows use differently shaped class names.
          return new ItemFeesNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fees_new is invalid. Received: " + view.getTag());
      case  R.layout.item_fine:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_fine_0".equals(view.getTag())) {
          return new ItemFineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fine is invalid. Received: " + view.getTag());
      case  R.layout.item_goods_list:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_goods_list_0".equals(view.getTag())) {
          return new ItemGoodsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_list is invalid. Received: " + view.getTag());
      case  R.layout.item_goods_list_title:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_goods_list_title_0".equals(view.getTag())) {
          return new ItemGoodsListTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_list_title is invalid. Received: " + view.getTag());
    }
    // Eleven cases, from item_hot_sale to item_item_service_type. item_item_service_type here,
    // building ItemItemServiceTypeBinding, and item_service_type in a later switch, building
    // ServiceTypeItemBinding, are separate ids.
    switch(layoutId) {
      case  R.layout.item_hot_sale:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_hot_sale_0".equals(view.getTag())) {
          return new ItemHotSaleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_sale is invalid. Received: " + view.getTag());
      case  R.layout.item_house:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_house_0".equals(view.getTag())) {
          // item_house builds ItemHouseBinding, while dialog_item_house in the last switch builds
          // DialogItemHouseBinding. The dialog tag "layout/dialog_item_house_0" does not match
          // this case.
          return new ItemHouseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_house is invalid. Received: " + view.getTag());
      case  R.layout.item_house_build_select:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_house_build_select_0".equals(view.getTag())) {
          return new ItemHouseBuildSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_house_build_select is invalid. Received: " + view.getTag());
      case  R.layout.item_house_remove:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_house_remove_0".equals(view.getTag())) {
          return new ItemHouseRemoveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_house_remove is invalid. Received: " + view.getTag());
      case  R.layout.item_house_state:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_house_state_0".equals(view.getTag())) {
          return new ItemHouseStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_house_state is invalid. Received: " + view.getTag());
      case  R.layout.item_house_user:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_house_user_0".equals(view.getTag())) {
          return new ItemHouseUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_house_user is invalid. Received: " + view.getTag());
      case  R.layout.item_image:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_image_0".equals(view.getTag())) {
          return new ItemImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + view.getTag());
      case  R.layout.item_image_item:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_image_item_0".equals(view.getTag())) {
          // There are three image rows: item_image, item_image_item and item_image_market_item,
          // building ItemImageBinding, ItemImageItemBinding and ItemImageMarketItemBinding. Each
          // tag names exactly one of them.
          return new ItemImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image_item is invalid. Received: " + view.getTag());
      case  R.layout.item_image_market_item:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_image_market_item_0".equals(view.getTag())) {
          return new ItemImageMarketItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image_market_item is invalid. Received: " + view.getTag());
      case  R.layout.item_neighbour:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_neighbour_0".equals(view.getTag())) {
          return new ItemNeighbourBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_neighbour is invalid. Received: " + view.getTag());
      case  R.layout.item_item_service_type:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_item_service_type_0".equals(view.getTag())) {
          return new ItemItemServiceTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_item_service_type is invalid. Received: " + view.getTag());
    }
    // item_lease_history and item_lease_qiu_zu. item_lease_bank_goods sits in the final switch
    // instead, so ids with similar names can be far apart; find a case by its layout name, not by
    // its position.
    switch(layoutId) {
      case  R.layout.item_lease_history:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_lease_history_0".equals(view.getTag())) {
          return new ItemLeaseHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lease_history is invalid. Received: " + view.getTag());
      case  R.layout.item_lease_qiu_zu:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_lease_qiu_zu_0".equals(view.getTag())) {
          return new ItemLeaseQiuZuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lease_qiu_zu is invalid. Received: " + view.getTag());
    }
    // Covers item_my_post, item_nominate, item_opinion_item and item_options. item_nominate and
    // item_options build NominateItemBinding and OptionsItemBinding, with Item as a suffix, while
    // item_my_post keeps it as a prefix.
    switch(layoutId) {
      case  R.layout.item_my_post:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_my_post_0".equals(view.getTag())) {
          return new ItemMyPostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_post is invalid. Received: " + view.getTag());
      case  R.layout.item_nominate:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_nominate_0".equals(view.getTag())) {
          return new NominateItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_nominate is invalid. Received: " + view.getTag());
      case  R.layout.item_opinion_item:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_opinion_item_0".equals(view.getTag())) {
          return new OpinionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_opinion_item is invalid. Received: " + view.getTag());
      case  R.layout.item_options:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_options_0".equals(view.getTag())) {
          return new OptionsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_options is invalid. Received: " + view.getTag());
    }
    // Nine cases, from item_order_goods to item_property. This block holds the three payment-title
    // rows, whose class names follow no single pattern.
    switch(layoutId) {
      case  R.layout.item_order_goods:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_order_goods_0".equals(view.getTag())) {
          return new OrderGoodsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_goods is invalid. Received: " + view.getTag());
      case  R.layout.item_order_state:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_order_state_0".equals(view.getTag())) {
          return new OrderStateItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_state is invalid. Received: " + view.getTag());
      case  R.layout.item_parcel:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_parcel_0".equals(view.getTag())) {
          return new ParcelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_parcel is invalid. Received: " + view.getTag());
      case  R.layout.item_payment_bill_item:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_payment_bill_item_0".equals(view.getTag())) {
          return new PaymentBillItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_bill_item is invalid. Received: " + view.getTag());
      case  R.layout.item_payment_fees_item:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_payment_fees_item_0".equals(view.getTag())) {
          return new PaymentFeesItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_fees_item is invalid. Received: " + view.getTag());
      case  R.layout.item_payment_fees_title_item_new:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_payment_fees_title_item_new_0".equals(view.getTag())) {
          // Three payment-title layouts map to three unlike class names:
          // item_payment_fees_title_item_new to PaymentTitleItemBinding,
          // item_payment_fees_title_new to PaymentTitleBinding, and item_payment_title to
          // ItemPaymentTitleBinding.
          return new PaymentTitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_fees_title_item_new is invalid. Received: " + view.getTag());
      case  R.layout.item_payment_fees_title_new:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_payment_fees_title_new_0".equals(view.getTag())) {
          return new PaymentTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_fees_title_new is invalid. Received: " + view.getTag());
      case  R.layout.item_payment_title:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_payment_title_0".equals(view.getTag())) {
          return new ItemPaymentTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_title is invalid. Received: " + view.getTag());
      case  R.layout.item_phone:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_phone_0".equals(view.getTag())) {
          return new ItemPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_phone is invalid. Received: " + view.getTag());
      case  R.layout.item_property:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_property_0".equals(view.getTag())) {
          // item_property builds PropertyItemBinding, while activity_property builds
          // ActivityPropertyBinding. A root tagged "layout/activity_property_0" passed with this
          // id throws.
          return new PropertyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_property is invalid. Received: " + view.getTag());
    }
    // Row layouts for the receipt screens, building ReceiptHistoryItemBinding and
    // ReceiptRecordItemBinding. The matching screen layouts build ActivityReceiptHistoryBinding
    // and ActivityReceiptRecordBinding in the nineteen-case block.
    switch(layoutId) {
      case  R.layout.item_receipt_history:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_receipt_history_0".equals(view.getTag())) {
          return new ReceiptHistoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_receipt_history is invalid. Received: " + view.getTag());
      case  R.layout.item_receipt_record:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_receipt_record_0".equals(view.getTag())) {
          return new ReceiptRecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_receipt_record is invalid. Received: " + view.getTag());
    }
    // Covers item_register, item_reviews, item_room_tag, item_schedule and item_sec_kill.
    // item_register builds RegisterItemBinding, which is separate from RegisterBinding and
    // ActivityRegisterBinding.
    switch(layoutId) {
      case  R.layout.item_register:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_register_0".equals(view.getTag())) {
          return new RegisterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_register is invalid. Received: " + view.getTag());
      case  R.layout.item_reviews:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_reviews_0".equals(view.getTag())) {
          return new ItemReviewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reviews is invalid. Received: " + view.getTag());
      case  R.layout.item_room_tag:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_room_tag_0".equals(view.getTag())) {
          return new RoomTagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_tag is invalid. Received: " + view.getTag());
      case  R.layout.item_schedule:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_schedule_0".equals(view.getTag())) {
          return new ItemScheduleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + view.getTag());
      case  R.layout.item_sec_kill:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_sec_kill_0".equals(view.getTag())) {
          return new SecKillItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sec_kill is invalid. Received: " + view.getTag());
    }
    // Covers item_select_city_head, item_select_city_item, item_service_type, item_shop_eval and
    // item_shop_evaluation. item_shop_eval and item_shop_evaluation are distinct ids, so a root
    // tagged "layout/item_shop_eval_0" passed with the evaluation id throws.
    switch(layoutId) {
      case  R.layout.item_select_city_head:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_select_city_head_0".equals(view.getTag())) {
          return new SelectCityHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_city_head is invalid. Received: " + view.getTag());
      case  R.layout.item_select_city_item:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_select_city_item_0".equals(view.getTag())) {
          return new SelectCityItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_city_item is invalid. Received: " + view.getTag());
      case  R.layout.item_service_type:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_service_type_0".equals(view.getTag())) {
          return new ServiceTypeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_service_type is invalid. Received: " + view.getTag());
      case  R.layout.item_shop_eval:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_shop_eval_0".equals(view.getTag())) {
          // item_shop_eval builds ShopEvalItemBinding, while layout_shop_eval builds
          // ShopEvalBinding and item_shop_evaluation builds ShopEvaluationItemBinding.
          return new ShopEvalItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_eval is invalid. Received: " + view.getTag());
      case  R.layout.item_shop_evaluation:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_shop_evaluation_0".equals(view.getTag())) {
          return new ShopEvaluationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_evaluation is invalid. Received: " + view.getTag());
    }
    // Covers item_shop_return_schedule, item_small_hint and item_store_type, building
    // ShopReturnScheduleItemBinding, SmallHintItemBinding and StoreTypeItemBinding. All three drop
    // the leading Item in the class name.
    switch(layoutId) {
      case  R.layout.item_shop_return_schedule:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_shop_return_schedule_0".equals(view.getTag())) {
          return new ShopReturnScheduleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_return_schedule is invalid. Received: " + view.getTag());
      case  R.layout.item_small_hint:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_small_hint_0".equals(view.getTag())) {
          return new SmallHintItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_small_hint is invalid. Received: " + view.getTag());
      case  R.layout.item_store_type:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_store_type_0".equals(view.getTag())) {
          return new StoreTypeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_type is invalid. Received: " + view.getTag());
    }
    // The sun property rows and two others. item_sun_property builds SunPropertyItemBinding, but
    // item_sun_property_item builds ItemSunPropertyItemBinding, so the class containing
    // "ItemSunProperty" belongs to the longer layout name.
    switch(layoutId) {
      case  R.layout.item_sun_property:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_sun_property_0".equals(view.getTag())) {
          return new SunPropertyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sun_property is invalid. Received: " + view.getTag());
      case  R.layout.item_sun_property_detail:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_sun_property_detail_0".equals(view.getTag())) {
          return new SunPropertyDetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sun_property_detail is invalid. Received: " + view.getTag());
      case  R.layout.item_sun_property_item:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_sun_property_item_0".equals(view.getTag())) {
          return new ItemSunPropertyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sun_property_item is invalid. Received: " + view.getTag());
      case  R.layout.item_tips_item:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_tips_item_0".equals(view.getTag())) {
          return new TipsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_item is invalid. Received: " + view.getTag());
      case  R.layout.item_tslkey:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_tslkey_0".equals(view.getTag())) {
          // item_tslkey builds TslKeyItemBinding. activity_tslkey builds ActivityTslkeyBinding, so
          // the capital K is used only in the row class.
          return new TslKeyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tslkey is invalid. Received: " + view.getTag());
    }
    // item_visit and item_white, building VisitItemBinding and WhiteItemBinding. They are the last
    // item_ ids before the layout_ switches.
    switch(layoutId) {
      case  R.layout.item_visit:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_visit_0".equals(view.getTag())) {
          return new VisitItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_visit is invalid. Received: " + view.getTag());
      case  R.layout.item_white:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_white_0".equals(view.getTag())) {
          return new WhiteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_white is invalid. Received: " + view.getTag());
    }
    // Seven cases, from layout_keeper_evaluate to layout_lease_qiu_zu. layout_lease_qiu_zu builds
    // LayoutLeaseQiuZuBinding and item_lease_qiu_zu builds ItemLeaseQiuZuBinding;
    // activity_lease_qiuzu_send, spelled without the inner underscore, is yet another id.
    switch(layoutId) {
      case  R.layout.layout_keeper_evaluate:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_keeper_evaluate_0".equals(view.getTag())) {
          return new KeeperEvaluateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_keeper_evaluate is invalid. Received: " + view.getTag());
      case  R.layout.layout_lease_bank_goods:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_lease_bank_goods_0".equals(view.getTag())) {
          // layout_lease_bank_goods builds LeaseBankGoodsBinding, without the Layout prefix, while
          // item_lease_bank_goods in the last switch builds ItemLeaseBankGoodsBinding.
          return new LeaseBankGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_lease_bank_goods is invalid. Received: " + view.getTag());
      case  R.layout.layout_lease_house_detail:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_lease_house_detail_0".equals(view.getTag())) {
          return new LayoutLeaseHouseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_lease_house_detail is invalid. Received: " + view.getTag());
      case  R.layout.layout_lease_house_send:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_lease_house_send_0".equals(view.getTag())) {
          return new LayoutLeaseHouseSendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_lease_house_send is invalid. Received: " + view.getTag());
      case  R.layout.layout_lease_house_send_history:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_lease_house_send_history_0".equals(view.getTag())) {
          return new LayoutLeaseHouseSendHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_lease_house_send_history is invalid. Received: " + view.getTag());
      case  R.layout.layout_lease_list:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_lease_list_0".equals(view.getTag())) {
          return new LayoutLeaseListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_lease_list is invalid. Received: " + view.getTag());
      case  R.layout.layout_lease_qiu_zu:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_lease_qiu_zu_0".equals(view.getTag())) {
          return new LayoutLeaseQiuZuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_lease_qiu_zu is invalid. Received: " + view.getTag());
    }
    // Covers layout_my_order, layout_order_detail and layout_pay. layout_order_detail builds
    // OrderDetailBinding, while layout_shop_order_detail in the next switch builds
    // ShopOrderDetailBinding.
    switch(layoutId) {
      case  R.layout.layout_my_order:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_my_order_0".equals(view.getTag())) {
          return new MyOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_order is invalid. Received: " + view.getTag());
      case  R.layout.layout_order_detail:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_order_detail_0".equals(view.getTag())) {
          return new OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_detail is invalid. Received: " + view.getTag());
      case  R.layout.layout_pay:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_pay_0".equals(view.getTag())) {
          // layout_pay builds PayBinding and activity_payresult builds PayResultBinding. The tags
          // "layout/layout_pay_0" and "layout/activity_payresult_0" do not match across the two
          // ids.
          return new PayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pay is invalid. Received: " + view.getTag());
    }
    // Eleven shop and other layout_ cases, from layout_shop_address_add to layout_wx. Only
    // LayoutShopAddressAddBinding, LayoutShopApplyReturnBinding and LayoutWxBinding keep the
    // Layout prefix; the rest drop it.
    switch(layoutId) {
      case  R.layout.layout_shop_address_add:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_shop_address_add_0".equals(view.getTag())) {
          return new LayoutShopAddressAddBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_address_add is invalid. Received: " + view.getTag());
      case  R.layout.layout_shop_address_manager:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_shop_address_manager_0".equals(view.getTag())) {
          return new ShopAddressManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_address_manager is invalid. Received: " + view.getTag());
      case  R.layout.layout_shop_apply_return:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_shop_apply_return_0".equals(view.getTag())) {
          return new LayoutShopApplyReturnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_apply_return is invalid. Received: " + view.getTag());
      case  R.layout.layout_shop_cart:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_shop_cart_0".equals(view.getTag())) {
          return new ShopCartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_cart is invalid. Received: " + view.getTag());
      case  R.layout.layout_shop_eval:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_shop_eval_0".equals(view.getTag())) {
          return new ShopEvalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_eval is invalid. Received: " + view.getTag());
      case  R.layout.layout_shop_make_order:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_shop_make_order_0".equals(view.getTag())) {
          return new ShopMakeOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_make_order is invalid. Received: " + view.getTag());
      case  R.layout.layout_shop_order_detail:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_shop_order_detail_0".equals(view.getTag())) {
          return new ShopOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_order_detail is invalid. Received: " + view.getTag());
      case  R.layout.layout_shop_webview:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_shop_webview_0".equals(view.getTag())) {
          return new ShopWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_webview is invalid. Received: " + view.getTag());
      case  R.layout.layout_sign_intention:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_sign_intention_0".equals(view.getTag())) {
          return new SignIntentionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sign_intention is invalid. Received: " + view.getTag());
      case  R.layout.layout_store_home:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_store_home_0".equals(view.getTag())) {
          // layout_store_home builds ActivityStoreHomeBinding, a class with the Activity prefix
          // although the layout name has the layout_ prefix. The tag checked is still
          // "layout/layout_store_home_0".
          return new ActivityStoreHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_home is invalid. Received: " + view.getTag());
      case  R.layout.layout_wx:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_wx_0".equals(view.getTag())) {
          // layout_wx builds LayoutWxBinding, while weixin in the last switch builds
          // WeixinBinding. These are two ids with two tags.
          return new LayoutWxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_wx is invalid. Received: " + view.getTag());
    }
    // The pop_ layouts pop_deliver_type, pop_evaluate_opinion, pop_select_camera and
    // pop_select_phone. pop_ad is not here but in the final switch, so it is found only after
    // every earlier switch misses.
    switch(layoutId) {
      case  R.layout.pop_deliver_type:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/pop_deliver_type_0".equals(view.getTag())) {
          return new PopDeliverTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_deliver_type is invalid. Received: " + view.getTag());
      case  R.layout.pop_evaluate_opinion:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/pop_evaluate_opinion_0".equals(view.getTag())) {
          return new PopEvaluateOpinionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_evaluate_opinion is invalid. Received: " + view.getTag());
      case  R.layout.pop_select_camera:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/pop_select_camera_0".equals(view.getTag())) {
          // pop_select_camera builds CameraPopupBinding, a name that reverses and renames the
          // layout's parts. The tag remains "layout/pop_select_camera_0".
          return new CameraPopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_camera is invalid. Received: " + view.getTag());
      case  R.layout.pop_select_phone:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/pop_select_phone_0".equals(view.getTag())) {
          return new PopSelectPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_phone is invalid. Received: " + view.getTag());
    }
    // Sixteen ids that sit outside the alphabetical runs above, mixing activity_, dialog_, item_,
    // layout_ and pop_ names and ending with select_dialog and weixin. They are checked last,
    // after every earlier switch has missed.
    switch(layoutId) {
      case  R.layout.activity_ad:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_ad_0".equals(view.getTag())) {
          // activity_ad builds AdActivityBinding, while pop_ad, further down this switch, builds
          // PopAdBinding.
          return new AdActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + view.getTag());
      case  R.layout.activity_fees_history:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_fees_history_0".equals(view.getTag())) {
          // activity_fees_history builds ActivityFeesHistoryBinding. It is unrelated to
          // fragment_payment_history, which builds FragmentPaymentHistoryBinding in an earlier
          // switch.
          return new ActivityFeesHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fees_history is invalid. Received: " + view.getTag());
      case  R.layout.activity_modify_image:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_modify_image_0".equals(view.getTag())) {
          return new ModifyImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_image is invalid. Received: " + view.getTag());
      case  R.layout.activity_select_city:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_city_0".equals(view.getTag())) {
          // activity_select_city builds SelectCityBinding. Its rows item_select_city_head and
          // item_select_city_item build SelectCityHeadBinding and SelectCityItemBinding.
          return new SelectCityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + view.getTag());
      case  R.layout.activity_select_house:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_house_0".equals(view.getTag())) {
          return new SelectHouseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_house is invalid. Received: " + view.getTag());
      case  R.layout.dialog_base_select:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_base_select_0".equals(view.getTag())) {
          return new app.databinding.DialogBaseSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_select is invalid. Received: " + view.getTag());
      case  R.layout.dialog_house:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_house_0".equals(view.getTag())) {
          // dialog_house builds DialogHouseBinding and dialog_item_house builds
          // DialogItemHouseBinding. A row root tagged "layout/dialog_item_house_0" passed with the
          // dialog_house id throws.
          return new DialogHouseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_house is invalid. Received: " + view.getTag());
      case  R.layout.dialog_item_house:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_item_house_0".equals(view.getTag())) {
          return new DialogItemHouseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_house is invalid. Received: " + view.getTag());
      case  R.layout.dialog_select:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_select_0".equals(view.getTag())) {
          // dialog_select builds DialogSelectBinding and select_dialog, near the end of this
          // switch, builds SelectDialogBinding. dialog_base_select is a third id. The tags differ,
          // so each root must use its own.
          return new DialogSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select is invalid. Received: " + view.getTag());
      case  R.layout.item_lease_bank_goods:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_lease_bank_goods_0".equals(view.getTag())) {
          return new ItemLeaseBankGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lease_bank_goods is invalid. Received: " + view.getTag());
      case  R.layout.item_more_goods_type:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_more_goods_type_0".equals(view.getTag())) {
          // item_more_goods_type builds ClassifyItemBinding, a class name that shares no part with
          // the layout name. The mapping exists only in this case.
          return new ClassifyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_more_goods_type is invalid. Received: " + view.getTag());
      case  R.layout.layout_aika_reply_detail:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_aika_reply_detail_0".equals(view.getTag())) {
          return new AikaReplyDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_aika_reply_detail is invalid. Received: " + view.getTag());
      case  R.layout.layout_goods_detail:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_goods_detail_0".equals(view.getTag())) {
          return new GoodsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_goods_detail is invalid. Received: " + view.getTag());
      case  R.layout.pop_ad:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/pop_ad_0".equals(view.getTag())) {
          return new PopAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_ad is invalid. Received: " + view.getTag());
      case  R.layout.select_dialog:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/select_dialog_0".equals(view.getTag())) {
          return new SelectDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for select_dialog is invalid. Received: " + view.getTag());
      case  R.layout.weixin:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/weixin_0".equals(view.getTag())) {
          // weixin is the last case in the chain. When layoutId is not this id either, the method
          // leaves every switch and reaches the return null below.
          return new WeixinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for weixin is invalid. Received: " + view.getTag());
    }
    // Reached only when layoutId matched no case in any switch above. Such an id gives null
    // instead of an exception, and view and bindingComponent are never read on this path.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several root views at once. It ignores all three arguments
   * and returns null, so any call, even with a layoutId handled by the single-view method above,
   * gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps the exact tag text to the id whose case
   * expects it. A null tag returns 0 before the switch and unknown text falls through to return 0,
   * so 0 means no match. Example: "layout/activity_login_0" returns R.layout.activity_login, which
   * getDataBinder pairs with LoginBinding, while "layout/activity_login" without _0 returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // In Java, a switch on a null String throws NullPointerException, so null is turned away here.
    // It yields the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by content, as String.equals does, so the cases can appear in any
    // order, and here they do not follow the order of getDataBinder. Duplicate labels would not
    // compile, so each tag maps to exactly one id.
    switch(tag) {
      // Each case returns the R.layout value whose name sits between "layout/" and "_0" in its
      // label. This one returns R.layout.item_image, and getDataBinder with that id and the same
      // tag returns ItemImageBinding.
      case "layout/item_image_0":
        return R.layout.item_image;
      case "layout/activity_opinion_0":
        return R.layout.activity_opinion;
      case "layout/layout_shop_make_order_0":
        return R.layout.layout_shop_make_order;
      case "layout/activity_first_agreement_0":
        return R.layout.activity_first_agreement;
      case "layout/item_my_post_0":
        return R.layout.item_my_post;
      case "layout/layout_shop_cart_0":
        return R.layout.layout_shop_cart;
      case "layout/activity_retrieve_0":
        return R.layout.activity_retrieve;
      case "layout/item_payment_fees_title_new_0":
        return R.layout.item_payment_fees_title_new;
      case "layout/layout_shop_eval_0":
        return R.layout.layout_shop_eval;
      case "layout/activity_shop_return_process_0":
        return R.layout.activity_shop_return_process;
      case "layout/dialog_sex_0":
        return R.layout.dialog_sex;
      case "layout/pop_evaluate_opinion_0":
        return R.layout.pop_evaluate_opinion;
      case "layout/activity_more_goods_0":
        return R.layout.activity_more_goods;
      case "layout/pop_deliver_type_0":
        return R.layout.pop_deliver_type;
      case "layout/activity_ad_0":
        return R.layout.activity_ad;
      case "layout/activity_sign_up_0":
        return R.layout.activity_sign_up;
      case "layout/item_goods_list_0":
        return R.layout.item_goods_list;
      case "layout/fragment_payment_history_0":
        return R.layout.fragment_payment_history;
      case "layout/activity_protocol_0":
        return R.layout.activity_protocol;
      case "layout/layout_shop_address_add_0":
        return R.layout.layout_shop_address_add;
      case "layout/activity_about_0":
        return R.layout.activity_about;
      case "layout/item_sec_kill_0":
        return R.layout.item_sec_kill;
      case "layout/include_titlebar_new_0":
        return R.layout.include_titlebar_new;
      case "layout/item_property_0":
        return R.layout.item_property;
      case "layout/activity_lease_qiuzu_send_0":
        return R.layout.activity_lease_qiuzu_send;
      case "layout/item_fine_0":
        return R.layout.item_fine;
      case "layout/activity_receipt_history_0":
        return R.layout.activity_receipt_history;
      case "layout/layout_my_order_0":
        return R.layout.layout_my_order;
      case "layout/fragment_service_0":
        return R.layout.fragment_service;
      case "layout/activity_user_proving_0":
        return R.layout.activity_user_proving;
      case "layout/fragment_design_0":
        return R.layout.fragment_design;
      case "layout/item_payment_title_0":
        return R.layout.item_payment_title;
      case "layout/item_schedule_0":
        return R.layout.item_schedule;
      case "layout/item_bao_pin_sale_0":
        return R.layout.item_bao_pin_sale;
      case "layout/pop_ad_0":
        return R.layout.pop_ad;
      case "layout/item_payment_bill_item_0":
        return R.layout.item_payment_bill_item;
      case "layout/activity_property_0":
        return R.layout.activity_property;
      case "layout/fragment_lease_0":
        return R.layout.fragment_lease;
      case "layout/item_circletype_0":
        return R.layout.item_circletype;
      case "layout/activity_storeup_0":
        return R.layout.activity_storeup;
      case "layout/activity_repair_0":
        return R.layout.activity_repair;
      // Returns the id that getDataBinder pairs with app.databinding.DialogBaseSelectBinding.
      // Passing this id with the same tag back to getDataBinder therefore succeeds.
      case "layout/dialog_base_select_0":
        return R.layout.dialog_base_select;
      case "layout/layout_goods_detail_0":
        return R.layout.layout_goods_detail;
      case "layout/activity_payresult_0":
        return R.layout.activity_payresult;
      case "layout/dialog_phone_list_0":
        return R.layout.dialog_phone_list;
      case "layout/pop_select_phone_0":
        return R.layout.pop_select_phone;
      case "layout/item_nominate_0":
        return R.layout.item_nominate;
      case "layout/layout_keeper_evaluate_0":
        return R.layout.layout_keeper_evaluate;
      case "layout/activity_lease_owner_0":
        return R.layout.activity_lease_owner;
      case "layout/activity_report_select_0":
        return R.layout.activity_report_select;
      case "layout/activity_post_details_0":
        return R.layout.activity_post_details;
      case "layout/activity_follow_comment_0":
        return R.layout.activity_follow_comment;
      case "layout/activity_receipt_detail_0":
        return R.layout.activity_receipt_detail;
      case "layout/layout_lease_bank_goods_0":
        return R.layout.layout_lease_bank_goods;
      case "layout/activity_caller_0":
        return R.layout.activity_caller;
      case "layout/activity_posting_0":
        return R.layout.activity_posting;
      case "layout/layout_lease_house_send_history_0":
        return R.layout.layout_lease_house_send_history;
      case "layout/fragment_shop_0":
        return R.layout.fragment_shop;
      case "layout/fragment_remove_user_0":
        return R.layout.fragment_remove_user;
      case "layout/fragment_register_0":
        return R.layout.fragment_register;
      case "layout/fragment_user_0":
        return R.layout.fragment_user;
      case "layout/item_hot_sale_0":
        return R.layout.item_hot_sale;
      case "layout/item_shop_evaluation_0":
        return R.layout.item_shop_evaluation;
      case "layout/dialog_item_house_0":
        return R.layout.dialog_item_house;
      case "layout/item_tips_item_0":
        return R.layout.item_tips_item;
      case "layout/item_dialog_0":
        return R.layout.item_dialog;
      case "layout/item_shop_return_schedule_0":
        return R.layout.item_shop_return_schedule;
      case "layout/item_caller_0":
        return R.layout.item_caller;
      case "layout/dialog_phone_0":
        return R.layout.dialog_phone;
      case "layout/activity_lease_0":
        return R.layout.activity_lease;
      case "layout/layout_lease_qiu_zu_0":
        return R.layout.layout_lease_qiu_zu;
      case "layout/layout_order_detail_0":
        return R.layout.layout_order_detail;
      case "layout/item_payment_fees_title_item_new_0":
        return R.layout.item_payment_fees_title_item_new;
      case "layout/layout_shop_order_detail_0":
        return R.layout.layout_shop_order_detail;
      case "layout/item_order_state_0":
        return R.layout.item_order_state;
      case "layout/activity_complaint_list_0":
        return R.layout.activity_complaint_list;
      case "layout/fragment_community_0":
        return R.layout.fragment_community;
      case "layout/layout_pay_0":
        return R.layout.layout_pay;
      case "layout/item_item_service_type_0":
        return R.layout.item_item_service_type;
      case "layout/fragment_payment_new_0":
        return R.layout.fragment_payment_new;
      case "layout/activity_open_door_0":
        return R.layout.activity_open_door;
      case "layout/item_address_manager_0":
        return R.layout.item_address_manager;
      case "layout/item_phone_0":
        return R.layout.item_phone;
      case "layout/item_carport_0":
        return R.layout.item_carport;
      case "layout/activity_grade_0":
        return R.layout.activity_grade;
      // Matching is exact, so "layout/item_bao_pin_sale_0" is caught by its own case and never
      // reaches this one, even though the two texts share a long prefix.
      case "layout/item_bao_pin_sale_lanvano_0":
        return R.layout.item_bao_pin_sale_lanvano;
      case "layout/activity_accuse_commit_0":
        return R.layout.activity_accuse_commit;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_my_post_0":
        return R.layout.activity_my_post;
      case "layout/activity_bill_info_0":
        return R.layout.activity_bill_info;
      // Returns R.layout.item_more_goods_type, which getDataBinder turns into ClassifyItemBinding.
      // The tag text follows the layout name, not the class name.
      case "layout/item_more_goods_type_0":
        return R.layout.item_more_goods_type;
      case "layout/activity_invite_0":
        return R.layout.activity_invite;
      case "layout/activity_visit_0":
        return R.layout.activity_visit;
      case "layout/item_payment_fees_item_0":
        return R.layout.item_payment_fees_item;
      case "layout/item_house_state_0":
        return R.layout.item_house_state;
      case "layout/activity_lease_parking_lot_0":
        return R.layout.activity_lease_parking_lot;
      case "layout/item_reviews_0":
        return R.layout.item_reviews;
      case "layout/activity_request_user_0":
        return R.layout.activity_request_user;
      case "layout/item_lease_bank_goods_0":
        return R.layout.item_lease_bank_goods;
      case "layout/item_fees_new_0":
        return R.layout.item_fees_new;
      case "layout/activity_report_sign_user_0":
        return R.layout.activity_report_sign_user;
      case "layout/item_receipt_record_0":
        return R.layout.item_receipt_record;
      case "layout/item_sun_property_detail_0":
        return R.layout.item_sun_property_detail;
      case "layout/activity_clean_0":
        return R.layout.activity_clean;
      case "layout/activity_high_0":
        return R.layout.activity_high;
      case "layout/activity_hint_0":
        return R.layout.activity_hint;
      case "layout/item_receipt_history_0":
        return R.layout.item_receipt_history;
      case "layout/item_service_type_0":
        return R.layout.item_service_type;
      case "layout/item_community_0":
        return R.layout.item_community;
      case "layout/fragment_presenter_user_0":
        return R.layout.fragment_presenter_user;
      case "layout/activity_parcel_0":
        return R.layout.activity_parcel;
      case "layout/activity_complaint_0":
        return R.layout.activity_complaint;
      case "layout/activity_lead_0":
        return R.layout.activity_lead;
      case "layout/activity_house_face_0":
        return R.layout.activity_house_face;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/item_room_tag_0":
        return R.layout.item_room_tag;
      case "layout/activity_house_0":
        return R.layout.activity_house;
      case "layout/item_sun_property_item_0":
        return R.layout.item_sun_property_item;
      case "layout/item_image_market_item_0":
        return R.layout.item_image_market_item;
      case "layout/item_neighbour_0":
        return R.layout.item_neighbour;
      case "layout/item_design_0":
        return R.layout.item_design;
      case "layout/fragment_index_0":
        return R.layout.fragment_index;
      case "layout/item_image_item_0":
        return R.layout.item_image_item;
      // The tag for item_base_select maps to its id, and getDataBinder builds
      // app.databinding.ItemBaseSelectBinding for it. The lookup round trip holds for this name as
      // for the others.
      case "layout/item_base_select_0":
        return R.layout.item_base_select;
      case "layout/activity_repair_detail_0":
        return R.layout.activity_repair_detail;
      case "layout/activity_goods_search_0":
        return R.layout.activity_goods_search;
      // The tag names layout_store_home, although the binding built for that id is
      // ActivityStoreHomeBinding. Looking up by class name would mislead here.
      case "layout/layout_store_home_0":
        return R.layout.layout_store_home;
      case "layout/item_visit_0":
        return R.layout.item_visit;
      case "layout/item_parcel_0":
        return R.layout.item_parcel;
      case "layout/item_small_hint_0":
        return R.layout.item_small_hint;
      case "layout/activity_notify_0":
        return R.layout.activity_notify;
      case "layout/activity_house_user_0":
        return R.layout.activity_house_user;
      case "layout/layout_lease_house_send_0":
        return R.layout.layout_lease_house_send;
      case "layout/activity_circle_list_0":
        return R.layout.activity_circle_list;
      case "layout/activity_sun_property_0":
        return R.layout.activity_sun_property;
      case "layout/activity_select_city_0":
        return R.layout.activity_select_city;
      case "layout/alert_agreement_dialog_0":
        return R.layout.alert_agreement_dialog;
      case "layout/layout_wx_0":
        return R.layout.layout_wx;
      case "layout/item_lease_history_0":
        return R.layout.item_lease_history;
      case "layout/dialog_house_0":
        return R.layout.dialog_house;
      case "layout/layout_shop_address_manager_0":
        return R.layout.layout_shop_address_manager;
      case "layout/activity_clip_head_0":
        return R.layout.activity_clip_head;
      case "layout/activity_webview_0":
        return R.layout.activity_webview;
      case "layout/alert_dialog_0":
        return R.layout.alert_dialog;
      case "layout/activity_payment_0":
        return R.layout.activity_payment;
      case "layout/item_channel_goods_0":
        return R.layout.item_channel_goods;
      case "layout/item_house_0":
        return R.layout.item_house;
      case "layout/item_sun_property_0":
        return R.layout.item_sun_property;
      case "layout/activity_accuse_0":
        return R.layout.activity_accuse;
      case "layout/item_options_0":
        return R.layout.item_options;
      case "layout/item_store_type_0":
        return R.layout.item_store_type;
      case "layout/activity_receipt_record_0":
        return R.layout.activity_receipt_record;
      case "layout/activity_channel_goods_0":
        return R.layout.activity_channel_goods;
      case "layout/activity_carport_0":
        return R.layout.activity_carport;
      case "layout/item_select_city_head_0":
        return R.layout.item_select_city_head;
      case "layout/item_goods_list_title_0":
        return R.layout.item_goods_list_title;
      case "layout/activity_goods_comment_0":
        return R.layout.activity_goods_comment;
      case "layout/item_curren_fees_new_0":
        return R.layout.item_curren_fees_new;
      case "layout/item_all_work_item_0":
        return R.layout.item_all_work_item;
      case "layout/select_dialog_0":
        return R.layout.select_dialog;
      case "layout/item_select_city_item_0":
        return R.layout.item_select_city_item;
      case "layout/activity_agreement_0":
        return R.layout.activity_agreement;
      case "layout/layout_aika_reply_detail_0":
        return R.layout.layout_aika_reply_detail;
      case "layout/item_house_remove_0":
        return R.layout.item_house_remove;
      case "layout/activity_lease_more_0":
        return R.layout.activity_lease_more;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/activity_request_caller_0":
        return R.layout.activity_request_caller;
      case "layout/item_white_0":
        return R.layout.item_white;
      case "layout/activity_goods_list_0":
        return R.layout.activity_goods_list;
      case "layout/item_order_goods_0":
        return R.layout.item_order_goods;
      case "layout/item_register_0":
        return R.layout.item_register;
      case "layout/layout_shop_webview_0":
        return R.layout.layout_shop_webview;
      case "layout/activity_tslkey_0":
        return R.layout.activity_tslkey;
      case "layout/activity_lease_rent_0":
        return R.layout.activity_lease_rent;
      case "layout/item_opinion_item_0":
        return R.layout.item_opinion_item;
      case "layout/activity_user_detail_0":
        return R.layout.activity_user_detail;
      case "layout/item_house_user_0":
        return R.layout.item_house_user;
      case "layout/activity_lease_sell_0":
        return R.layout.activity_lease_sell;
      case "layout/item_accuse_0":
        return R.layout.item_accuse;
      // "layout/weixin_0" maps to R.layout.weixin, not to R.layout.layout_wx, whose tag is
      // "layout/layout_wx_0".
      case "layout/weixin_0":
        return R.layout.weixin;
      case "layout/activity_newwebview_0":
        return R.layout.activity_newwebview;
      case "layout/layout_sign_intention_0":
        return R.layout.layout_sign_intention;
      case "layout/activity_select_house_0":
        return R.layout.activity_select_house;
      case "layout/item_lease_qiu_zu_0":
        return R.layout.item_lease_qiu_zu;
      case "layout/layout_lease_house_detail_0":
        return R.layout.layout_lease_house_detail;
      case "layout/activity_community_active_0":
        return R.layout.activity_community_active;
      case "layout/activity_allwork_0":
        return R.layout.activity_allwork;
      case "layout/activity_house_room_sign_select_0":
        return R.layout.activity_house_room_sign_select;
      case "layout/layout_shop_apply_return_0":
        return R.layout.layout_shop_apply_return;
      case "layout/pop_select_camera_0":
        return R.layout.pop_select_camera;
      case "layout/item_house_build_select_0":
        return R.layout.item_house_build_select;
      case "layout/activity_register_0":
        return R.layout.activity_register;
      case "layout/activity_remove_user_0":
        return R.layout.activity_remove_user;
      case "layout/activity_modify_image_0":
        return R.layout.activity_modify_image;
      case "layout/item_tslkey_0":
        return R.layout.item_tslkey;
      case "layout/activity_fees_history_0":
        return R.layout.activity_fees_history;
      case "layout/layout_lease_list_0":
        return R.layout.layout_lease_list;
      case "layout/activity_receipt_0":
        return R.layout.activity_receipt;
      case "layout/item_shop_eval_0":
        return R.layout.item_shop_eval;
      case "layout/dialog_share_0":
        return R.layout.dialog_share;
      case "layout/dialog_select_0":
        return R.layout.dialog_select;
      case "layout/activity_splash_new_0":
        return R.layout.activity_splash_new;
      // break leads to the return 0 below, the same result a null tag gets.
      default:
        break;
    }
    // Shared exit for tags with no case above. An unlisted tag gets 0, the same value as a null
    // tag, so a caller cannot tell the two apart from the result.
    return 0;
  }

  /**
   * Looks localId up in InnerBrLookup.sKeys, which holds one entry. Only 0 gives a string, "_all".
   * 1 gives null because it is not less than the length 1, and -1 gives null because it fails the
   * lower bound.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked before indexing, so an id out of range returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    // The result for any id outside 0 to sKeys.length - 1.
    return null;
  }

  /**
   * Keeps the table in a nested class. The JVM initializes a class on its first active use, so
   * sKeys is built the first time convertBrIdToString reads it, not when DataBinderMapperImpl is
   * initialized.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name for id i, so entries must stay at their positions.
     * convertBrIdToString returns sKeys[localId] directly, and its bounds check uses the current
     * length, so an entry added at the end becomes reachable at once.
     */
    static String[] sKeys = new String[] {
      "_all"
    };
  }
}
