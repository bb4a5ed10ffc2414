/*
 * Declares an empty onboarding view interface with no methods.
 */
package sd.dispatch.onboarding

interface OnboardingView {
}
