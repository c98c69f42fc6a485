package thwy.cust.android.ui.Opinion;

import gr.e_2;
import gr.m_2;

/**
 * Factory over OpinionModule. Every get asks the module again, and nothing is cached here.
 */
public final class OpinionViewFactory implements e_2<OpinionContract.OpinionView> {
  private final OpinionModule module;

  public OpinionViewFactory(OpinionModule module) {  
    this.module = module;
  }

  @Override
  public OpinionContract.OpinionView get() {    return provideView();  }

  public static e_2<OpinionContract.OpinionView> create(OpinionModule module) {    return new OpinionViewFactory(module);  }

  public OpinionContract.OpinionView provideView() {    return m_2.a(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");  }
}
