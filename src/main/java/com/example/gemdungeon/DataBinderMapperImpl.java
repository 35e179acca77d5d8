/*
 * Maps layout resource ids and root-view tags to binding classes for 39 layouts, and names four
 * other mappers to be consulted as well. A layout id is first turned into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the view's tag string and
 * builds the matching binding, and an unknown id yields null. LayoutIdLookup maps a tag back to
 * its layout id, and InnerBrLookup turns a binding variable id into its name. The constants, both
 * lookup tables and the switch cases must all list the same layouts to stay in step.
 */
package com.example.gemdungeon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.databinding.ActivityCodeBindingImpl;
import com.example.gemdungeon.databinding.ActivityExchangeBindingImpl;
import com.example.gemdungeon.databinding.ActivityForgetPwdBindingImpl;
import com.example.gemdungeon.databinding.ActivityGameBindingImpl;
import com.example.gemdungeon.databinding.ActivityHomeBindingImpl;
import com.example.gemdungeon.databinding.ActivityInviteBindingImpl;
import com.example.gemdungeon.databinding.ActivityLaunchBindingImpl;
import com.example.gemdungeon.databinding.ActivityRegisterBindingImpl;
import com.example.gemdungeon.databinding.ActivityServiceBindingImpl;
import com.example.gemdungeon.databinding.ActivityWheelBindingImpl;
import com.example.gemdungeon.databinding.DialogCoinBindingImpl;
import com.example.gemdungeon.databinding.DialogConfirmBindingImpl;
import com.example.gemdungeon.databinding.DialogGiftBindingImpl;
import com.example.gemdungeon.databinding.DialogLandscapeCoinBindingImpl;
import com.example.gemdungeon.databinding.DialogLoginBindingImpl;
import com.example.gemdungeon.databinding.DialogModifypwdBindingImpl;
import com.example.gemdungeon.databinding.DialogNextTimeBindingImpl;
import com.example.gemdungeon.databinding.DialogPrivacyBindingImpl;
import com.example.gemdungeon.databinding.DialogPwdloginBindingImpl;
import com.example.gemdungeon.databinding.DialogRealNameBindingImpl;
import com.example.gemdungeon.databinding.DialogReviveBindingImpl;
import com.example.gemdungeon.databinding.DialogWheelRewardBindingImpl;
import com.example.gemdungeon.databinding.FragmentAddressBindingImpl;
import com.example.gemdungeon.databinding.FragmentAppinfoBindingImpl;
import com.example.gemdungeon.databinding.FragmentChildAddressBindingImpl;
import com.example.gemdungeon.databinding.FragmentDevelopBindingImpl;
import com.example.gemdungeon.databinding.FragmentErrorBindingImpl;
import com.example.gemdungeon.databinding.FragmentExchangeBindingImpl;
import com.example.gemdungeon.databinding.FragmentGameBindingImpl;
import com.example.gemdungeon.databinding.FragmentHomeBindingImpl;
import com.example.gemdungeon.databinding.FragmentItemBindingImpl;
import com.example.gemdungeon.databinding.FragmentLoginBindingImpl;
import com.example.gemdungeon.databinding.FragmentMyBindingImpl;
import com.example.gemdungeon.databinding.FragmentRegisterBindingImpl;
import com.example.gemdungeon.databinding.ItemAddressBindingImpl;
import com.example.gemdungeon.databinding.ItemDevelopBindingImpl;
import com.example.gemdungeon.databinding.ItemExchangeBindingImpl;
import com.example.gemdungeon.databinding.ItemExchangeMyBindingImpl;
import com.example.gemdungeon.databinding.ItemInviteListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own. Every table read here is static and filled once when its
 * class loads, so any number of instances answer alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 39 without gaps. 0 is left free because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads that as an unknown layout. A new layout
   * needs a fresh number above 0 that no other constant uses.
   */
  public static final int LAYOUT_ACTIVITYCODE = 1;

  public static final int LAYOUT_ACTIVITYEXCHANGE = 2;

  public static final int LAYOUT_ACTIVITYFORGETPWD = 3;

  public static final int LAYOUT_ACTIVITYGAME = 4;

  public static final int LAYOUT_ACTIVITYHOME = 5;

  public static final int LAYOUT_ACTIVITYINVITE = 6;

  public static final int LAYOUT_ACTIVITYLAUNCH = 7;

  public static final int LAYOUT_ACTIVITYREGISTER = 8;

  public static final int LAYOUT_ACTIVITYSERVICE = 9;

  public static final int LAYOUT_ACTIVITYWHEEL = 10;

  public static final int LAYOUT_DIALOGCOIN = 11;

  public static final int LAYOUT_DIALOGCONFIRM = 12;

  public static final int LAYOUT_DIALOGGIFT = 13;

  public static final int LAYOUT_DIALOGLANDSCAPECOIN = 14;

  public static final int LAYOUT_DIALOGLOGIN = 15;

  public static final int LAYOUT_DIALOGMODIFYPWD = 16;

  public static final int LAYOUT_DIALOGNEXTTIME = 17;

  public static final int LAYOUT_DIALOGPRIVACY = 18;

  public static final int LAYOUT_DIALOGPWDLOGIN = 19;

  public static final int LAYOUT_DIALOGREALNAME = 20;

  public static final int LAYOUT_DIALOGREVIVE = 21;

  public static final int LAYOUT_DIALOGWHEELREWARD = 22;

  public static final int LAYOUT_FRAGMENTADDRESS = 23;

  public static final int LAYOUT_FRAGMENTAPPINFO = 24;

  public static final int LAYOUT_FRAGMENTCHILDADDRESS = 25;

  public static final int LAYOUT_FRAGMENTDEVELOP = 26;

  public static final int LAYOUT_FRAGMENTERROR = 27;

  public static final int LAYOUT_FRAGMENTEXCHANGE = 28;

  public static final int LAYOUT_FRAGMENTGAME = 29;

  public static final int LAYOUT_FRAGMENTHOME = 30;

  public static final int LAYOUT_FRAGMENTITEM = 31;

  public static final int LAYOUT_FRAGMENTLOGIN = 32;

  public static final int LAYOUT_FRAGMENTMY = 33;

  public static final int LAYOUT_FRAGMENTREGISTER = 34;

  public static final int LAYOUT_ITEMADDRESS = 35;

  public static final int LAYOUT_ITEMDEVELOP = 36;

  public static final int LAYOUT_ITEMEXCHANGE = 37;

  public static final int LAYOUT_ITEMEXCHANGEMY = 38;

  public static final int LAYOUT_ITEMINVITELIST = 39;

  /**
   * Turns a resource id from R.layout into a local number. The capacity of 39 matches the 39
   * entries put below, so the array need not grow while the static block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // The static block runs when the class loads, before any getDataBinder call can read the
    // table. Each key must be a distinct R.layout id, because a repeated key would overwrite the
    // earlier number and leave one switch case never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange, LAYOUT_ACTIVITYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wheel, LAYOUT_ACTIVITYWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coin, LAYOUT_DIALOGCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift, LAYOUT_DIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_landscape_coin, LAYOUT_DIALOGLANDSCAPECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modifypwd, LAYOUT_DIALOGMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_next_time, LAYOUT_DIALOGNEXTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pwdlogin, LAYOUT_DIALOGPWDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name, LAYOUT_DIALOGREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_revive, LAYOUT_DIALOGREVIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wheel_reward, LAYOUT_DIALOGWHEELREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appinfo, LAYOUT_FRAGMENTAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_address, LAYOUT_FRAGMENTCHILDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_develop, LAYOUT_FRAGMENTDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error, LAYOUT_FRAGMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange, LAYOUT_FRAGMENTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item, LAYOUT_FRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_develop, LAYOUT_ITEMDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange, LAYOUT_ITEMEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_my, LAYOUT_ITEMEXCHANGEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_list, LAYOUT_ITEMINVITELIST);
  }

  /**
   * Builds the binding for one root view in three steps: the layout id becomes a local number, the
   * switch picks the case, and the tag must equal the exact string for that layout. For example, a
   * view from R.layout.dialog_coin maps to 11 and runs the LAYOUT_DIALOGCOIN case. A tag of
   * "layout/dialog_coin_0" then yields a new DialogCoinBindingImpl, while a tag of
   * "layout/dialog_coin_1" throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further. For any other id the method skips the tag check and returns
    // null without throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts may carry no
      // tag at all.
      final Object tag = view.getTag();
      // A known layout whose root view has a null tag fails with a RuntimeException before any
      // case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 39 has a case here. Each case either returns or throws, so no case
      // falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCODE: {
          // The tag is compared to the literal with String.equals. A tag that is not a String, or
          // that differs in any character including the trailing _0, does not match.
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          // The received tag goes into the message, so a mismatch shows both the expected layout
          // name and the tag actually found.
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGE: {
          if ("layout/activity_exchange_0".equals(tag)) {
            return new ActivityExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAME: {
          if ("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHEEL: {
          if ("layout/activity_wheel_0".equals(tag)) {
            return new ActivityWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOIN: {
          if ("layout/dialog_coin_0".equals(tag)) {
            return new DialogCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFT: {
          if ("layout/dialog_gift_0".equals(tag)) {
            return new DialogGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLANDSCAPECOIN: {
          if ("layout/dialog_landscape_coin_0".equals(tag)) {
            return new DialogLandscapeCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_landscape_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        // The tag literal keeps the layout file name exactly as spelled, here modifypwd as one
        // word. It must match the key used in LayoutIdLookup character for character.
        case  LAYOUT_DIALOGMODIFYPWD: {
          if ("layout/dialog_modifypwd_0".equals(tag)) {
            return new DialogModifypwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modifypwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEXTTIME: {
          if ("layout/dialog_next_time_0".equals(tag)) {
            return new DialogNextTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_next_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPWDLOGIN: {
          if ("layout/dialog_pwdlogin_0".equals(tag)) {
            return new DialogPwdloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pwdlogin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALNAME: {
          if ("layout/dialog_real_name_0".equals(tag)) {
            return new DialogRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVIVE: {
          if ("layout/dialog_revive_0".equals(tag)) {
            return new DialogReviveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_revive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWHEELREWARD: {
          if ("layout/dialog_wheel_reward_0".equals(tag)) {
            return new DialogWheelRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wheel_reward is invalid. Received: " + tag);
        }
        // Fragment layouts start at local number 23. As with the others, the case label, the tag
        // literal and the key in LayoutIdLookup must all name the same layout.
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPINFO: {
          if ("layout/fragment_appinfo_0".equals(tag)) {
            return new FragmentAppinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDADDRESS: {
          if ("layout/fragment_child_address_0".equals(tag)) {
            return new FragmentChildAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVELOP: {
          if ("layout/fragment_develop_0".equals(tag)) {
            return new FragmentDevelopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_develop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERROR: {
          if ("layout/fragment_error_0".equals(tag)) {
            return new FragmentErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGE: {
          if ("layout/fragment_exchange_0".equals(tag)) {
            return new FragmentExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEM: {
          if ("layout/fragment_item_0".equals(tag)) {
            return new FragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVELOP: {
          if ("layout/item_develop_0".equals(tag)) {
            return new ItemDevelopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_develop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGE: {
          if ("layout/item_exchange_0".equals(tag)) {
            return new ItemExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGEMY: {
          if ("layout/item_exchange_my_0".equals(tag)) {
            return new ItemExchangeMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_my is invalid. Received: " + tag);
        }
        // Case 39 is the highest local number. A layout added after it needs its own case here as
        // well as entries in both lookup tables. Otherwise the switch matches nothing and the
        // method returns null.
        case  LAYOUT_ITEMINVITELIST: {
          if ("layout/item_invite_list_0".equals(tag)) {
            return new ItemInviteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is unknown, or when the switch has no case for the local number.
    // The view is then left without a binding from this mapper.
    return null;
  }

  /**
   * Handles layouts whose root is several views; the tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 means the layout is not in this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked, and a null tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in the table is bound here from an array of views, so after the tag check every
    // path returns null.
    return null;
  }

  /**
   * Turns a tag string back into an R.layout id through LayoutIdLookup, with 0 standing for no
   * match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdLookup.sKeys runs that class's static block. The map is
    // therefore fully filled before this get reads it.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is not null. A tag missing from the map, such as
    // "layout/dialog_coin_1", therefore gives 0 rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable from its numeric id, using InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table. Any id other than 0 or 1 therefore
    // yields null, which is passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one relies on for layouts outside its own table. A fresh instance of
   * each is made on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base adapters mapper from the data binding library. The other three
    // are mapper classes from other packages of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tornebex.common.DataBinderMapperImpl());
    result.add(new com.welsalix.fly.DataBinderMapperImpl());
    result.add(new com.welsalix.navigation.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variables known to this mapper, keyed by id. The class is never
   * instantiated.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all" and id 1 with "viewModel". The capacity of 2 matches these two
      // entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    /**
     * The private constructor leaves the static sKeys table as the only way to use this class.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Reverse table from tag string to R.layout id, used by getLayoutId. The class is never
   * instantiated.
   */
  public static class LayoutIdLookup {
    /**
     * An initial capacity of 39 makes HashMap size its table to 64, with a resize threshold of 48.
     * The 39 entries below therefore fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key has the form layout/<name>_0, the same literal that the matching switch case in
      // getDataBinder tests. A change to one must be made to the other.
      sKeys.put("layout/activity_code_0", R.layout.activity_code);
      sKeys.put("layout/activity_exchange_0", R.layout.activity_exchange);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_service_0", R.layout.activity_service);
      sKeys.put("layout/activity_wheel_0", R.layout.activity_wheel);
      sKeys.put("layout/dialog_coin_0", R.layout.dialog_coin);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_gift_0", R.layout.dialog_gift);
      sKeys.put("layout/dialog_landscape_coin_0", R.layout.dialog_landscape_coin);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_modifypwd_0", R.layout.dialog_modifypwd);
      sKeys.put("layout/dialog_next_time_0", R.layout.dialog_next_time);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_pwdlogin_0", R.layout.dialog_pwdlogin);
      sKeys.put("layout/dialog_real_name_0", R.layout.dialog_real_name);
      sKeys.put("layout/dialog_revive_0", R.layout.dialog_revive);
      sKeys.put("layout/dialog_wheel_reward_0", R.layout.dialog_wheel_reward);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_appinfo_0", R.layout.fragment_appinfo);
      sKeys.put("layout/fragment_child_address_0", R.layout.fragment_child_address);
      sKeys.put("layout/fragment_develop_0", R.layout.fragment_develop);
      sKeys.put("layout/fragment_error_0", R.layout.fragment_error);
      sKeys.put("layout/fragment_exchange_0", R.layout.fragment_exchange);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_item_0", R.layout.fragment_item);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_develop_0", R.layout.item_develop);
      sKeys.put("layout/item_exchange_0", R.layout.item_exchange);
      sKeys.put("layout/item_exchange_my_0", R.layout.item_exchange_my);
      // This is the last of 39 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout
      // missing here would still bind through getDataBinder, but getLayoutId would return 0 for
      // its tag.
      sKeys.put("layout/item_invite_list_0", R.layout.item_invite_list);
    }

    /**
     * The constructor is private, so the class serves only as a holder for sKeys.
     */
    private LayoutIdLookup() {
    }
  }
}
