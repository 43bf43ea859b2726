/*
 * Maintains a selection tree rooted at the caller's houTree, whose nodes hold department and user
 * beans. Selecting an item grafts it under its department ancestors, and deselecting removes it.
 * toggleDepartment and toggleUser are the entry points. Both use findParentNodes to get the
 * ancestor chain from a node already in the tree, or from the root, down to the target's
 * department, and they link any missing nodes along it. Hierarchy and membership come from
 * DepartmentStore and UserStoreHelper, and ids names users to leave out of the tree.
 */
package app.select.department;

import app.contacts.store.DepartmentStore;
import app.contacts.store.UserStoreHelper;
import app.log.Logger;

import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.DepartmentBean;

import com.scalified.tree.TreeNode;
import com.scalified.tree.multinode.ArrayMultiTreeNode;

import java.util.ArrayList;
import java.util.List;

public class SelectTreeBuilder {
    /**
     * Removes the department's subtree if it is already in the tree. Otherwise it adds the
     * department with all stored users and descendant departments below it. Example: if only the
     * root exists and C's parent is B, whose parent is top-level A, the result is root→A→B→C, then
     * C's contents. Beans that are not departments are ignored.
     */
    public static void toggleDepartment(IDisplayBean department, TreeNode<IDisplayBean> houTree, List<String> ids) {//像剪个枝 或者添加一个枝
        if (!(department instanceof DepartmentBean)) return;
        DepartmentBean bean = (DepartmentBean) department;

        TreeNode<IDisplayBean> node = houTree.find(bean);
        // The elapsed milliseconds of the whole toggle are logged under the SelectDataManager tag.
        long entry = System.currentTimeMillis();
        if (node != null) {
            houTree.remove(node);
        } else {
            //extract parents

            node = new ArrayMultiTreeNode<IDisplayBean>(bean);
            // The chain is built for the parent department rather than for the bean, so the new
            // node goes beneath it. If the parent is not in the store, the department attaches
            // directly to the root.
            Department dept = DepartmentStore.findById(bean.getDepartment().getParentId());
            List<TreeNode<IDisplayBean>> parents = null;
            if (dept != null) {
                parents = findParentNodes(new DepartmentBean(dept), houTree);
            }
            if (parents == null) {
                houTree.add(node);
            } else {
                // The list runs top-down from an existing node or the root. Each later entry is
                // new and gets added under the one before it, so the last entry becomes the direct
                // parent.
                TreeNode<IDisplayBean> parent = parents.get(0);
                if (parents.size() > 1) {
                    for (int i = 1; i < parents.size(); i++) {
                        parent.add(parents.get(i));
                        parent = parents.get(i);
                    }
                }
                parent.add(node);
            }

            // Stored users arrive as IDisplayBean and are cast one by one to DepartmentUserBean
            // during iteration.
            List<IDisplayBean> users = UserStoreHelper.getDepartmentUsers(bean.getId());
            if (users != null) {
                for (DepartmentUserBean user : (List<DepartmentUserBean>) (List) users) {
                    if (ids != null && ids.contains(user.getId())) continue;//过滤选中user
                    ((ArrayMultiTreeNode) node).add(new ArrayMultiTreeNode<IDisplayBean>(user));
                }
            }

            //extract current info
            addChildDepartments(department, node, ids);
        }
        long end = System.currentTimeMillis();
        Logger.d("SelectDataManager", "total : " + (end - entry) + " ");
    }

    /**
     * Depth-first walk. For each child department, it adds a node under node, adds that child's
     * users except those in ids, and recurses into the child's own children. A null child listing
     * ends that branch.
     */
    public static void addChildDepartments(IDisplayBean department, TreeNode<IDisplayBean> node, List<String> ids) {
        Logger.d("SelectDataManager", "addChildDepartmentToTree");
        List<IDisplayBean> depts = DepartmentStore.listChildren(department.getId());
        if (depts == null) return;
        for (IDisplayBean dept : depts) {
            DepartmentBean bean = (DepartmentBean) dept;
            TreeNode<IDisplayBean> child = new ArrayMultiTreeNode<IDisplayBean>(bean);
            node.add(child);
            List<IDisplayBean> users = UserStoreHelper.getDepartmentUsers(dept.getId());
            if (users != null) {
                for (DepartmentUserBean user : (List<DepartmentUserBean>) (List) users) {
                    if (ids != null && ids.contains(user.getId())) continue;//过滤选中user
                    ((ArrayMultiTreeNode) child).add(new ArrayMultiTreeNode<IDisplayBean>(user));
                }
            }

            addChildDepartments(dept, child, ids);
        }
    }

    /**
     * 向上寻找节点 直到顶层节点
     */
    public static List<TreeNode<IDisplayBean>> findParentNodes(DepartmentBean department, TreeNode<IDisplayBean> houTree) {
        // Returns ancestors ordered top-down. If department is already in the tree, the list holds
        // only that node. Otherwise a new node for department goes last, and the loop climbs
        // through stored parents, prepending a new node for each parent missing from the tree. It
        // stops at the first parent found in the tree or at a department with no stored parent; in
        // the second case houTree itself is prepended. Null input returns null.
        Logger.d("SelectDataManager", "findParentNode");
        if (department == null) {
            return null;
        }
        TreeNode<IDisplayBean> node = houTree.find(department);
        List<TreeNode<IDisplayBean>> result = new ArrayList<>();
        if (node != null) {
            result.add(node);
        } else {
            result.add(0, new ArrayMultiTreeNode<>(department));
        }
        while (node == null) {
            Department dept = DepartmentStore.findById(department.getDepartment().getParentId());
            if (dept == null) {
                result.add(0, houTree);
                break;
            }
            department = new DepartmentBean(dept);
            node = houTree.find(department);
            if (node == null) {
                result.add(0, new ArrayMultiTreeNode<>(department));
                continue;
            }
            result.add(0, node);
        }
        return result;
    }

    /**
     * Removes the user's node if present and prunes departments left empty above it. Otherwise it
     * links the ancestor chain of the user's department and adds the user under its last node. It
     * returns early if the bean is not a DepartmentUserBean or if the user or department is
     * missing from the store.
     */
    public static void toggleUser(IDisplayBean department, TreeNode<IDisplayBean> houTree, List<String> ids) {
        if (!(department instanceof DepartmentUserBean)) return;
        DepartmentUserBean bean = (DepartmentUserBean) department;

        TreeNode<IDisplayBean> node = houTree.find(bean);
        if (node != null) {
            houTree.remove(node);
            User user = UserStoreHelper.getSimpleUserById(node.data().getId());
            if (user != null) {
                Department dept = DepartmentStore.findById(user.getDepartmentId());
                if (dept == null) return;
                // Pruning starts at the user's own department and climbs from there.
                removeEmptyDepartment(new DepartmentBean(dept), houTree);
            }
        } else {
            User user = UserStoreHelper.getSimpleUserById(bean.getId());
            if (user == null) return;
            Department dept = DepartmentStore.findById(user.getDepartmentId());
            if (dept == null) return;

            List<TreeNode<IDisplayBean>> parents = findParentNodes(new DepartmentBean(dept), houTree);
            TreeNode<IDisplayBean> parent;
            if (parents == null) {
                parent = houTree;
            } else {
                parent = parents.get(0);
                if (parents.size() > 1) {
                    for (int i = 1; i < parents.size(); i++) {
                        parent.add(parents.get(i));
                        parent = parents.get(i);
                    }
                }
            }

            if (ids != null && ids.contains(bean.getId())) return;//过滤选中user
            parent.add(new ArrayMultiTreeNode<IDisplayBean>(bean));
        }
    }

    /**
     * Removes the department's node when none of its stored users and none of its child
     * departments remain in the tree. It then repeats the check for the parent department, so
     * emptiness spreads upward until some department still holds a selection or no parent is
     * stored.
     */
    public static void removeEmptyDepartment(DepartmentBean bean, TreeNode<IDisplayBean> houTree) {
        List<IDisplayBean> users = UserStoreHelper.getDepartmentUsers(bean.getId());
        // A department with no stored users is judged by its child departments alone.
        if (users == null) return;

        boolean isAllNotChoose = true;//检查这个部门下有没有child 没有则剪枝

        // A single selected user keeps the department, so the scan stops at the first match.
        for (IDisplayBean user : users) {
            User u = (User) user;
            TreeNode<IDisplayBean> userNode = houTree.find(new DepartmentUserBean(u));
            if (userNode != null) {
                isAllNotChoose = false;
                break;
            }
        }
        // A child department found in the tree also keeps this department.
        List<IDisplayBean> users1 = DepartmentStore.listChildren(bean.getId());
        for (DepartmentBean user : (List<DepartmentBean>) (List) users1) {
            TreeNode<IDisplayBean> userNode = houTree.find(user);
            if (userNode != null) {
                isAllNotChoose = false;
                break;
            }
        }
        if (isAllNotChoose) {
            TreeNode<IDisplayBean> node = houTree.find(bean);
            houTree.remove(node);
            Department dept = DepartmentStore.findById(bean.getDepartment().getParentId());
            // Climbing to the parent removes ancestors whose only remaining content was this
            // department.
            if (dept != null) removeEmptyDepartment(new DepartmentBean(dept), houTree);
        }

    }
}
