package binding;

/**
 * Binding variable ids of the print module's layouts that the kept {@code com.evbelor.hiprintsdk.BR}
 * does not list. {@code _all} is the same 0 that every BR uses.
 */
public class DataBindingIds {
  public static final int _all = 0;
  public static final int viewModel = 5;
  public static final int rvAdapter = 6;
  public static final int primaryAdapter = 7;
  public static final int secondaryAdapter = 8;
}
