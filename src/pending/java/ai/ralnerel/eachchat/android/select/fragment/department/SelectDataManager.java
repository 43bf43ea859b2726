/*
 * Keeps a selection tree of departments and users that mirrors the department hierarchy in the
 * store. selectDepartment and selectUser each toggle one item. Selecting grafts the item under its
 * nearest ancestor already in the tree, and findParentNode creates any ancestor nodes that are
 * missing; deselecting removes the node. Selecting a department also copies in its sub-hierarchy
 * and selectable users, while deselecting a user lets cancelDepartment prune ancestors left empty.
 * All methods change the caller's tree in place and hold no state of their own.
 */
package ai.ralnerel.eachchat.android.select.fragment.department;

import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.store.helper.bean.DepartmentBean;
import ai.ralnerel.eachchat.android.base.store.helper.DepartmentStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.user.UserStoreHelper;

import com.scalified.tree.TreeNode;
import com.scalified.tree.multinode.ArrayMultiTreeNode;

import java.util.ArrayList;
import java.util.List;

public class SelectDataManager {

    public static final String TAG = "SelectDataManager";

    /**
     * Toggles a department in chooseResultTree and ignores any bean that is not a DepartmentBean.
     * Matching relies on find locating a node whose data equals the bean, so DepartmentBean
     * equality decides whether a click selects or deselects.
     */
    public static void selectDepartment(IDisplayBean displayBean
            , TreeNode<IDisplayBean> chooseResultTree
            , List<String> forceSelectedData) {
        if (!(displayBean instanceof DepartmentBean)) {
            return;
        }
        DepartmentBean department = (DepartmentBean) displayBean;
        TreeNode<IDisplayBean> findNode = chooseResultTree.find(department);
        final long startTime = System.currentTimeMillis();
        // Deselecting removes the department node with everything beneath it, including the users
        // and sub-departments copied in when it was selected.
        if (findNode != null) {
            //如果已经被选择过，则取消
            chooseResultTree.remove(findNode);
        } else {
            //如果点击时没有被选择过，则选择
            final TreeNode<IDisplayBean> waitNode = new ArrayMultiTreeNode<>(department);
            // A department whose parent id is not in the store is treated as top level and is
            // attached directly under the root.
            Department parentDepartment = DepartmentStoreHelper.getDepartmentById(department.getParentId());
            //如果这时候父分类没有被选中则从store中找出这个分类，并且找到它的父类，
            //如果父类存在这一层级里面直接添加到下面即可，如果父类不存在则返回空
            List<TreeNode<IDisplayBean>> parentTreeNode = null;
            if (parentDepartment != null) {
                parentTreeNode = findParentNode(new DepartmentBean(parentDepartment), chooseResultTree);
            }
            //找到或者新建的节点都需要添加到一个等待添加到tree的region里面
            //如果parentTreeNode == null 则直接添加到根节点
            if (parentTreeNode == null) {
                chooseResultTree.add(waitNode);
            } else {
                //parentTreeNode不为空直接添加到它的最后一位即可
                TreeNode<IDisplayBean> treeNode = parentTreeNode.get(0);
                //第一位已经添加过了
                if (parentTreeNode.size() > 1) {
                    // Entry 0 is already in the tree, either as an existing node or as the root,
                    // and each later entry is a new node attached under the one before it.
                    // Example: selecting D, whose parent is P and whose grandparent G is top
                    // level, with none selected, yields [root, G, P]; the loop adds G to root and
                    // P to G, then D goes under P.
                    for (int index = 1; index < parentTreeNode.size(); index++) {
                        treeNode.add(parentTreeNode.get(index));
                        treeNode = parentTreeNode.get(index);
                    }
                }
                treeNode.add(waitNode);
            }

            //添加完之后还需要把归属于这个部门的人也需要添加到tree里面
            List<IDisplayBean> users = UserStoreHelper.getSelectUsersByDepartmentId(department.getId());

            //需要数据数据该部门下user的数据，判断其是否已经在forceSelectedData中，如果在则不去添加
            if (users != null) {
                // Only the department's own users are added here, and addChildDepartmentToTree
                // supplies those of sub-departments. The cast expects DepartmentUserBean
                // instances; any other type throws ClassCastException.
                for (IDisplayBean user : users) {
                    DepartmentUserBean departmentUserBean = (DepartmentUserBean) user;
                    if (forceSelectedData != null && forceSelectedData.contains(departmentUserBean.getId())) {
                        //已在forceSelectedData中，跳过
                    } else {
                        waitNode.add(new ArrayMultiTreeNode<>(departmentUserBean));
                    }
                }
            }

            //接下来需要把这个部门一下的所以部门人员添加到这个部门
            addChildDepartmentToTree(displayBean, waitNode, forceSelectedData);
        }
        // The elapsed milliseconds cover either the removal or the whole subtree build and are
        // logged at debug level.
        long totalTime = System.currentTimeMillis() - startTime;
        LogUtil.d(TAG, "total : " + totalTime + " ");
    }

    /**
     * 递归地把parent的子部门及其下的可选人员添加到treeNode下
     */
    private static void addChildDepartmentToTree(IDisplayBean parent, TreeNode<IDisplayBean> treeNode,
                                                 List<String> forceSelectedData) {
        LogUtil.d(TAG, "addChildDepartmentToTree");
        // Works depth first: each child department gets a node, then its users that are not in
        // forceSelectedData, then its own children by recursion. Recursion stops at a department
        // whose child list is null or empty.
        List<IDisplayBean> childDepartments = DepartmentStoreHelper.getDepartmentsByParentId(parent.getId());
        if (childDepartments == null) {
            return;
        }
        for (IDisplayBean childBean : childDepartments) {
            DepartmentBean childDepartmentBean = (DepartmentBean) childBean;
            TreeNode<IDisplayBean> childTreeNode = new ArrayMultiTreeNode<>(childDepartmentBean);
            treeNode.add(childTreeNode);
            //添加完部门后需要找到该部门下边的选择人，添加到部门下面
            List<IDisplayBean> users = UserStoreHelper.getSelectUsersByDepartmentId(childBean.getId());
            if (users != null) {
                for (IDisplayBean userBean : users) {
                    DepartmentUserBean user = (DepartmentUserBean) userBean;
                    if (forceSelectedData != null && forceSelectedData.contains(user.getId())) {
                        //已在forceSelectedData中，跳过
                    } else {
                        childTreeNode.add(new ArrayMultiTreeNode<IDisplayBean>(user));
                    }
                }
            }
            //这之后则查找这个一位的部分，找到马上添加
            addChildDepartmentToTree(childBean, childTreeNode, forceSelectedData);
        }
    }

    /**
     * 如果childDepartment为空，则返回空，否则返回一个或者多个节点(如果该节点在这次的treeNode中已经存在，只返回一个)，后一级是前一级的子节点
     */
    private static List<TreeNode<IDisplayBean>> findParentNode(DepartmentBean childDepartment,
                                                               TreeNode<IDisplayBean> chooseResultTree) {
        LogUtil.d(TAG, "findParentNode");
        if (childDepartment == null) {
            return null;
        }
        // If the parent is already in the tree, the list holds only that node and the loop below
        // never runs.
        TreeNode<IDisplayBean> parentTreeNode = chooseResultTree.find(childDepartment);
        List<TreeNode<IDisplayBean>> findTreeNodes = new ArrayList<>();
        if (parentTreeNode != null) {
            findTreeNodes.add(parentTreeNode);
        } else {
            // Otherwise the parent gets a fresh node and ancestors are prepended to the list, so
            // it runs from the topmost entry down to the direct parent.
            findTreeNodes.add(0, new ArrayMultiTreeNode<IDisplayBean>(childDepartment));
        }

        while (parentTreeNode == null) {
            Department department = DepartmentStoreHelper.getDepartmentById(childDepartment.getParentId());
            if (department == null) {
                //如果父类为空直接添加到根
                findTreeNodes.add(0, chooseResultTree);
                break;
            }

            DepartmentBean parent = new DepartmentBean(department);
            //判断parent是否已经被添加到树上，如果没有先添加到元素，如果已经被添加到树上了则直接添加到返回的元素的最后一位
            TreeNode<IDisplayBean> findNode = chooseResultTree.find(parent);
            if (findNode == null) {
                //如果node为空，直接创建一个
                findTreeNodes.add(0, new ArrayMultiTreeNode<IDisplayBean>(parent));
            } else {
                // The first ancestor found in the tree ends the loop; it heads the list, and every
                // node after it is new.
                parentTreeNode = findNode;
                findTreeNodes.add(0, parentTreeNode);
            }
            //设置下一次循环的父节点
            childDepartment = parent;
        }

        return findTreeNodes;
    }

    public static void selectUser(IDisplayBean displayBean
            , TreeNode<IDisplayBean> chooseResultTree
            , List<String> forceSelectedData) {
        // Toggles one user and ignores any bean that is not a DepartmentUserBean.
        if (!(displayBean instanceof DepartmentUserBean)) {
            return;
        }

        DepartmentUserBean user = (DepartmentUserBean) displayBean;
        TreeNode<IDisplayBean> findNode = chooseResultTree.find(user);
        if (findNode != null) {
            //如果已经被选择过，则取消
            chooseResultTree.remove(findNode);

            // Once the user node is gone, the user's stored department is passed to
            // cancelDepartment so that emptied departments are pruned upward; if either lookup
            // fails, nothing more happens.
            User parentUserBean = UserStoreHelper.getUser(findNode.data().getId());
            if (parentUserBean != null) {
                Department department = DepartmentStoreHelper.getDepartmentById(parentUserBean.getDepartmentId());
                if (department == null) {
                    return;
                }
                cancelDepartment(new DepartmentBean(department), chooseResultTree);
            }
        } else {
            //之后需要根据userBean 查找到其所处的Department 判断其Department是否被选择完成。
            User parentUserBean = UserStoreHelper.getUser(user.getId());
            // Selecting requires both the user and its department to be in the store; otherwise
            // nothing is added.
            if (parentUserBean == null) {
                return;
            }
            Department parentDepartment = DepartmentStoreHelper.getDepartmentById(parentUserBean.getDepartmentId());
            if (parentDepartment == null) {
                return;
            }
            //如果parentDepartment != null 则需要处理department
            List<TreeNode<IDisplayBean>> parents = findParentNode(new DepartmentBean(parentDepartment),
                    chooseResultTree);
            // Starts at the root in case no chain is returned; otherwise the chain is attached
            // top-down as in selectDepartment.
            TreeNode<IDisplayBean> parentTree = chooseResultTree;
            if (parents != null) {
                parentTree = parents.get(0);
                if (parents.size() > 1) {
                    for (int i = 1; i < parents.size(); i++) {
                        parentTree.add(parents.get(i));
                        parentTree = parents.get(i);
                    }
                }
            }

            //需要添加人员之前同样需要看看人员时候包含在了forceSelectedData 中，如果包含则不需要添加
            if (forceSelectedData != null && forceSelectedData.contains(user.getId())) {
                //已在forceSelectedData中，不添加
            } else {
                // A user listed in forceSelectedData gets no node, although the ancestor chain
                // built above is still attached.
                parentTree.add(new ArrayMultiTreeNode<>(user));
            }
        }
    }

    /**
     * Removes a department that no longer holds anything selected and repeats the check on its
     * parent. A department still counts as selected while any of its selectable users, or any
     * direct child department, is found in the tree.
     */
    private static void cancelDepartment(DepartmentBean departmentBean, TreeNode<IDisplayBean> chooseResultTree) {
        //获取该部门下的可选人员
        List<IDisplayBean> users = UserStoreHelper.getSelectUsersByDepartmentId(departmentBean.getId());
        // A department with no selectable users is judged by its child departments alone.
        if (users == null) {
            return;
        }
        //用来判断这个部门是否处在一个完全空白的状态，如果不是完全空白的状态，下面的逻辑就有可以是的设置父节点状态，如果state 一直为true
        //则说明父节点需要恢复完全纯粹的状态
        //需要判断其部门下面的所有人员是否处于纯粹空白的状态，如果是处于纯粹空白的状态，则需要将其回退到纯粹的状态
        //然后慢慢向上看是否需要回退
        boolean state = true;
        for (IDisplayBean user : users) {
            User userBean = (User) user;
            // Each user is rewrapped as a DepartmentUserBean so that find can match the beans
            // stored by the select methods.
            TreeNode<IDisplayBean> findUser = chooseResultTree.find(new DepartmentUserBean(userBean));
            if (findUser != null) {
                state = false;
                break;
            }
        }
        //判断是否有子部门仍被选中
        List<IDisplayBean> childDepartments = DepartmentStoreHelper.getDepartmentsByParentId(departmentBean.getId());
        for (IDisplayBean childDepartment : childDepartments) {
            TreeNode<IDisplayBean> findDepartment = chooseResultTree.find((DepartmentBean) childDepartment);
            if (findDepartment != null) {
                state = false;
                break;
            }
        }

        //state 为true则需要向上回退
        if (state) {
            // Removing the node also drops anything still beneath it, and the check then repeats
            // one level up, once per recursive call.
            TreeNode<IDisplayBean> currentTreeNode = chooseResultTree.find(departmentBean);
            chooseResultTree.remove(currentTreeNode);

            //这时候需要将其反向处理
            Department parentDepartment = DepartmentStoreHelper.getDepartmentById(departmentBean.getParentId());
            if (parentDepartment != null) {
                cancelDepartment(new DepartmentBean(parentDepartment), chooseResultTree);
            }
        }

    }

}
