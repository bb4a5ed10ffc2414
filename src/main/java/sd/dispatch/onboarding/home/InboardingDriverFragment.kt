/*
 * Shows the driver onboarding screen through view binding. Tapping its start button adds a
 * RegistrationFragment tagged "TAG" to fragmentContainer through the parent fragment manager,
 * which is the manager OnboardingActivity uses for that container.
 */
package sd.dispatch.onboarding.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sd.dispatch.R
import sd.dispatch.databinding.FragmentInboardingDriverBinding
import sd.dispatch.onboarding.registration.RegistrationFragment

class InboardingDriverFragment : Fragment() {

    lateinit var binding : FragmentInboardingDriverBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInboardingDriverBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.startButton.setOnClickListener {
            val ft = parentFragmentManager.beginTransaction()
            // Adding instead of replacing leaves this fragment in the container beneath the
            // registration screen, and the transaction is not put on the back stack.
            ft.add(R.id.fragmentContainer, RegistrationFragment.newInstance(), "TAG")
            ft.commit()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = InboardingDriverFragment().apply {
            arguments = Bundle().apply { }
        }
    }
}
