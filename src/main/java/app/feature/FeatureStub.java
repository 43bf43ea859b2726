/*
 * Empty class; FeatureFacade's one-argument constructor takes one but never reads it.
 */
package app.feature;

public class FeatureStub {

}
