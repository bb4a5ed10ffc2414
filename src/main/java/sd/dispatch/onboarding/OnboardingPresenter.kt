/*
 * Declares an empty onboarding presenter class with no members.
 */
package sd.dispatch.onboarding

class OnboardingPresenter {
}
