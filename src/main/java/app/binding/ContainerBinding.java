/*
 * Holds the views of a container layout: a root ViewGroup, an empty-state view, a content group, a
 * Toolbar, a header and a RecyclerView, all fixed at construction.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ContainerBinding {
  public final ViewGroup rootGroup;

  public final View emptyView;

  public final Toolbar footerView;

  public final ViewGroup contentGroup;

  public final View headerView;

  public final RecyclerView itemView;

  /**
   * The arguments come in a different order from the fields, with contentGroup before footerView.
   */
  public ContainerBinding(final ViewGroup rootView, final View emptyView,
      final ViewGroup contentGroup, final Toolbar footerView,
      final View headerView, final RecyclerView itemView) {
    this.rootGroup = rootView;
    this.emptyView = emptyView;
    this.contentGroup = contentGroup;
    this.footerView = footerView;
    this.headerView = headerView;
    this.itemView = itemView;
  }
}
