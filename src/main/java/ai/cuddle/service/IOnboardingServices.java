/*
 * Declares no endpoints, so a Retrofit proxy of it has no calls.
 */
package ai.cuddle.service;

public interface IOnboardingServices {

}
