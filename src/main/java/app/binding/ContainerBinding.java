package app.binding;

import android.view.View;
import android.view.ViewGroup;

public final class ContainerBinding {
  public final ViewGroup rootGroup;

  public final View emptyView;

  public final View footerView;

  public final ViewGroup contentGroup;

  public final View headerView;

  public final View itemView;

  public ContainerBinding(final ViewGroup rootView, final View emptyView,
      final ViewGroup contentGroup, final View footerView,
      final View headerView, final View itemView) {
    this.rootGroup = rootView;
    this.emptyView = emptyView;
    this.contentGroup = contentGroup;
    this.footerView = footerView;
    this.headerView = headerView;
    this.itemView = itemView;
  }
}
