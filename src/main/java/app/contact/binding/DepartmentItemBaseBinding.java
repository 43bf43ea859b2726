/*
 * Abstract data-binding holder for a department list item. Its constructor forwards the base
 * arguments to ViewDataBinding and stores six views, supplied by a concrete subclass, in one final
 * field each.
 */
package app.contact.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DepartmentItemBaseBinding extends ViewDataBinding {

    public final ImageView arrowIv;
    
    public final ImageView checkView;
    
    public final ImageView departmentIv;
    
    public final TextView departmentNameTv;
    
    public final View divLine;
    
    public final RelativeLayout rootLayout;

    /**
     * Views are taken by position in declaration order, and the compiler cannot tell the three
     * ImageView arguments apart if they are swapped.
     */
    public DepartmentItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView arrowIv,
            ImageView checkView,
            ImageView departmentIv,
            TextView departmentNameTv,
            View divLine,
            RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIv = arrowIv;
        this.checkView = checkView;
        this.departmentIv = departmentIv;
        this.departmentNameTv = departmentNameTv;
        this.divLine = divLine;
        this.rootLayout = rootLayout;
    }

}
