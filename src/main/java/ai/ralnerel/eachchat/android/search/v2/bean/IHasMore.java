/*
 * Lets a bean report, through isHasNext, whether more items follow.
 */
package ai.ralnerel.eachchat.android.search.v2.bean;

public interface IHasMore {
   boolean isHasNext();
}
