/*
 * Maps this module's twenty-three layout resource ids and layout root tags to their binding
 * classes, and maps variable ids back to names. A binder request first turns the resource id into
 * a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the one string that layout expects before building its binding. getLayoutId works the other way,
 * turning such a tag string into a resource id through InnerLayoutIdLookup. The tag strings in
 * getDataBinder, the keys of InnerLayoutIdLookup and the resource ids in INTERNAL_LAYOUT_ID_LOOKUP
 * have to stay in step, and the names in InnerBrLookup have to match the BR constants.
 */
package com.evbelor.hiprintsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbelor.hiprintsdk.databinding.ImageShowPopupBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintFilpConfirmDialog2BindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintFilpConfirmDialogBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewActivityBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewClipActivityBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewItemBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeConfirmPopupBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeDoubtPopupBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeExcelPopupBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeFilterItemBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeFilterPopup2BindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeFilterPopupBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeRotatePopupBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeScopePopupBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeSetPopupBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeStyleItemBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeStylePopupBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewProcessActivityBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrintPreviewProcessItemBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrinterNetApFragmentBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrinterNetInfoActivityBindingImpl;
import com.evbelor.hiprintsdk.databinding.PrinterNetWifiFragmentBindingImpl;
import com.evbelor.hiprintsdk.databinding.ZInputPopupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 23 with no gaps or repeats; 0 is kept free because a
   * SparseIntArray lookup yields 0 for an unknown key, which getDataBinder reads as a layout that
   * does not belong to this module.
   */
  private static final int LAYOUT_IMAGESHOWPOPUP = 1;

  private static final int LAYOUT_PRINTFILPCONFIRMDIALOG = 2;

  private static final int LAYOUT_PRINTFILPCONFIRMDIALOG2 = 3;

  private static final int LAYOUT_PRINTPREVIEWACTIVITY = 4;

  private static final int LAYOUT_PRINTPREVIEWCLIPACTIVITY = 5;

  private static final int LAYOUT_PRINTPREVIEWITEM = 6;

  private static final int LAYOUT_PRINTPREVIEWOPECONFIRMPOPUP = 7;

  private static final int LAYOUT_PRINTPREVIEWOPEDOUBTPOPUP = 8;

  private static final int LAYOUT_PRINTPREVIEWOPEEXCELPOPUP = 9;

  private static final int LAYOUT_PRINTPREVIEWOPEFILTERITEM = 10;

  private static final int LAYOUT_PRINTPREVIEWOPEFILTERPOPUP = 11;

  private static final int LAYOUT_PRINTPREVIEWOPEFILTERPOPUP2 = 12;

  private static final int LAYOUT_PRINTPREVIEWOPEROTATEPOPUP = 13;

  private static final int LAYOUT_PRINTPREVIEWOPESCOPEPOPUP = 14;

  private static final int LAYOUT_PRINTPREVIEWOPESETPOPUP = 15;

  private static final int LAYOUT_PRINTPREVIEWOPESTYLEITEM = 16;

  private static final int LAYOUT_PRINTPREVIEWOPESTYLEPOPUP = 17;

  private static final int LAYOUT_PRINTPREVIEWPROCESSACTIVITY = 18;

  private static final int LAYOUT_PRINTPREVIEWPROCESSITEM = 19;

  private static final int LAYOUT_PRINTERNETAPFRAGMENT = 20;

  private static final int LAYOUT_PRINTERNETINFOACTIVITY = 21;

  private static final int LAYOUT_PRINTERNETWIFIFRAGMENT = 22;

  private static final int LAYOUT_ZINPUTPOPUP = 23;

  /**
   * Translates an R.layout id into one of the local ids above so getDataBinder can switch on small
   * constants; the initial capacity of 23 equals the number of entries put in the static block
   * below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout must be registered here, get a case in getDataBinder and get a tag key in
    // InnerLayoutIdLookup; a layout left out here makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_show_popup, LAYOUT_IMAGESHOWPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_filp_confirm_dialog, LAYOUT_PRINTFILPCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_filp_confirm_dialog2, LAYOUT_PRINTFILPCONFIRMDIALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_activity, LAYOUT_PRINTPREVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_clip_activity, LAYOUT_PRINTPREVIEWCLIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_item, LAYOUT_PRINTPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_ope_confirm_popup, LAYOUT_PRINTPREVIEWOPECONFIRMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_ope_doubt_popup, LAYOUT_PRINTPREVIEWOPEDOUBTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_ope_excel_popup, LAYOUT_PRINTPREVIEWOPEEXCELPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_ope_filter_item, LAYOUT_PRINTPREVIEWOPEFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_ope_filter_popup, LAYOUT_PRINTPREVIEWOPEFILTERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_ope_filter_popup2, LAYOUT_PRINTPREVIEWOPEFILTERPOPUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_ope_rotate_popup, LAYOUT_PRINTPREVIEWOPEROTATEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_ope_scope_popup, LAYOUT_PRINTPREVIEWOPESCOPEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_ope_set_popup, LAYOUT_PRINTPREVIEWOPESETPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_ope_style_item, LAYOUT_PRINTPREVIEWOPESTYLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_ope_style_popup, LAYOUT_PRINTPREVIEWOPESTYLEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_process_activity, LAYOUT_PRINTPREVIEWPROCESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_process_item, LAYOUT_PRINTPREVIEWPROCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.printer_net_ap_fragment, LAYOUT_PRINTERNETAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.printer_net_info_activity, LAYOUT_PRINTERNETINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.printer_net_wifi_fragment, LAYOUT_PRINTERNETWIFIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z_input_popup, LAYOUT_ZINPUTPOPUP);
  }

  /**
   * Returns a new list on each call holding the androidx base adapters mapper and the
   * com.evbelor.lib.mvvm mapper, the two mappers this module's bindings depend on; the list is
   * sized for exactly those two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evbelor.lib.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a variable id back into its name, for example 4 gives "printerVM" and 0 gives "_all"; an
   * id with no entry yields null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view: the resource id is made local, a null tag throws
   * RuntimeException, and a tag other than the layout's expected string throws
   * IllegalArgumentException that quotes the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not put in INTERNAL_LAYOUT_ID_LOOKUP comes back as 0, so the test below skips it and
    // the method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module knows, so a layout from elsewhere with no tag
      // gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.print_preview_item maps to 6, so the LAYOUT_PRINTPREVIEWITEM case runs;
      // a tag of "layout/print_preview_item_0" yields a PrintPreviewItemBindingImpl, while any
      // other tag, including a non-String object, fails the equals test and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_IMAGESHOWPOPUP: {
          // The string constant is the receiver of equals, so a tag of any type is compared
          // without a cast.
          if ("layout/image_show_popup_0".equals(tag)) {
            return new ImageShowPopupBindingImpl(component, view);
          }
          // Each case either returns or throws, so no case falls through into the next one.
          throw new IllegalArgumentException("The tag for image_show_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTFILPCONFIRMDIALOG: {
          if ("layout/print_filp_confirm_dialog_0".equals(tag)) {
            return new PrintFilpConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_filp_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTFILPCONFIRMDIALOG2: {
          if ("layout/print_filp_confirm_dialog2_0".equals(tag)) {
            return new PrintFilpConfirmDialog2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_filp_confirm_dialog2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWACTIVITY: {
          if ("layout/print_preview_activity_0".equals(tag)) {
            return new PrintPreviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWCLIPACTIVITY: {
          if ("layout/print_preview_clip_activity_0".equals(tag)) {
            return new PrintPreviewClipActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_clip_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWITEM: {
          if ("layout/print_preview_item_0".equals(tag)) {
            return new PrintPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWOPECONFIRMPOPUP: {
          if ("layout/print_preview_ope_confirm_popup_0".equals(tag)) {
            return new PrintPreviewOpeConfirmPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_ope_confirm_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWOPEDOUBTPOPUP: {
          if ("layout/print_preview_ope_doubt_popup_0".equals(tag)) {
            return new PrintPreviewOpeDoubtPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_ope_doubt_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWOPEEXCELPOPUP: {
          if ("layout/print_preview_ope_excel_popup_0".equals(tag)) {
            return new PrintPreviewOpeExcelPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_ope_excel_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWOPEFILTERITEM: {
          if ("layout/print_preview_ope_filter_item_0".equals(tag)) {
            return new PrintPreviewOpeFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_ope_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWOPEFILTERPOPUP: {
          if ("layout/print_preview_ope_filter_popup_0".equals(tag)) {
            return new PrintPreviewOpeFilterPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_ope_filter_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWOPEFILTERPOPUP2: {
          if ("layout/print_preview_ope_filter_popup2_0".equals(tag)) {
            return new PrintPreviewOpeFilterPopup2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_ope_filter_popup2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWOPEROTATEPOPUP: {
          if ("layout/print_preview_ope_rotate_popup_0".equals(tag)) {
            return new PrintPreviewOpeRotatePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_ope_rotate_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWOPESCOPEPOPUP: {
          if ("layout/print_preview_ope_scope_popup_0".equals(tag)) {
            return new PrintPreviewOpeScopePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_ope_scope_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWOPESETPOPUP: {
          if ("layout/print_preview_ope_set_popup_0".equals(tag)) {
            return new PrintPreviewOpeSetPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_ope_set_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWOPESTYLEITEM: {
          if ("layout/print_preview_ope_style_item_0".equals(tag)) {
            return new PrintPreviewOpeStyleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_ope_style_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWOPESTYLEPOPUP: {
          if ("layout/print_preview_ope_style_popup_0".equals(tag)) {
            return new PrintPreviewOpeStylePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_ope_style_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWPROCESSACTIVITY: {
          if ("layout/print_preview_process_activity_0".equals(tag)) {
            return new PrintPreviewProcessActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_process_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWPROCESSITEM: {
          if ("layout/print_preview_process_item_0".equals(tag)) {
            return new PrintPreviewProcessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_process_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTERNETAPFRAGMENT: {
          if ("layout/printer_net_ap_fragment_0".equals(tag)) {
            return new PrinterNetApFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for printer_net_ap_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTERNETINFOACTIVITY: {
          if ("layout/printer_net_info_activity_0".equals(tag)) {
            return new PrinterNetInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for printer_net_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTERNETWIFIFRAGMENT: {
          if ("layout/printer_net_wifi_fragment_0".equals(tag)) {
            return new PrinterNetWifiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for printer_net_wifi_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZINPUTPOPUP: {
          if ("layout/z_input_popup_0".equals(tag)) {
            return new ZInputPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for z_input_popup is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to nothing here, because every local id from 1 to 23
    // returns or throws inside its case.
    return null;
  }

  /**
   * Turns a layout root tag into its R.layout id, for example "layout/z_input_popup_0" gives
   * R.layout.z_input_popup; a null tag or a tag not among the 23 keys gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps a null key away from the HashMap lookup and gives the same 0 as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is turned into 0 here instead of being unboxed,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose binding spans several root views; only the first view's tag is
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view variant, an id unknown here maps to 0 and goes straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first view has no tag throws RuntimeException, the same rule as for a
      // single root view.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps each layout root tag string to its resource id for getLayoutId; the keys must equal the
   * strings tested in getDataBinder, or a tag could resolve to a layout whose binder then rejects
   * that same tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 23 matches the entry count; each key is "layout/" followed by the layout name and
     * "_0".
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/image_show_popup_0", R.layout.image_show_popup);
      sKeys.put("layout/print_filp_confirm_dialog_0", R.layout.print_filp_confirm_dialog);
      sKeys.put("layout/print_filp_confirm_dialog2_0", R.layout.print_filp_confirm_dialog2);
      sKeys.put("layout/print_preview_activity_0", R.layout.print_preview_activity);
      sKeys.put("layout/print_preview_clip_activity_0", R.layout.print_preview_clip_activity);
      sKeys.put("layout/print_preview_item_0", R.layout.print_preview_item);
      sKeys.put("layout/print_preview_ope_confirm_popup_0", R.layout.print_preview_ope_confirm_popup);
      sKeys.put("layout/print_preview_ope_doubt_popup_0", R.layout.print_preview_ope_doubt_popup);
      sKeys.put("layout/print_preview_ope_excel_popup_0", R.layout.print_preview_ope_excel_popup);
      sKeys.put("layout/print_preview_ope_filter_item_0", R.layout.print_preview_ope_filter_item);
      sKeys.put("layout/print_preview_ope_filter_popup_0", R.layout.print_preview_ope_filter_popup);
      sKeys.put("layout/print_preview_ope_filter_popup2_0", R.layout.print_preview_ope_filter_popup2);
      sKeys.put("layout/print_preview_ope_rotate_popup_0", R.layout.print_preview_ope_rotate_popup);
      sKeys.put("layout/print_preview_ope_scope_popup_0", R.layout.print_preview_ope_scope_popup);
      sKeys.put("layout/print_preview_ope_set_popup_0", R.layout.print_preview_ope_set_popup);
      sKeys.put("layout/print_preview_ope_style_item_0", R.layout.print_preview_ope_style_item);
      sKeys.put("layout/print_preview_ope_style_popup_0", R.layout.print_preview_ope_style_popup);
      sKeys.put("layout/print_preview_process_activity_0", R.layout.print_preview_process_activity);
      sKeys.put("layout/print_preview_process_item_0", R.layout.print_preview_process_item);
      sKeys.put("layout/printer_net_ap_fragment_0", R.layout.printer_net_ap_fragment);
      sKeys.put("layout/printer_net_info_activity_0", R.layout.printer_net_info_activity);
      sKeys.put("layout/printer_net_wifi_fragment_0", R.layout.printer_net_wifi_fragment);
      sKeys.put("layout/z_input_popup_0", R.layout.z_input_popup);
    }
  }

  /**
   * Maps variable ids to their names for convertBrIdToString; each key and name pair must match a
   * constant in BR, so a new BR constant needs an entry here too.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 5 matches the five BR constants put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys 0 to 4 follow BR._all through BR.printerVM in the same order and with the same names.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "composingAdapter");
      sKeys.put(3, "pageSizeAdapter");
      sKeys.put(4, "printerVM");
    }
  }
}
