/*
 * Shows a banned-account screen with the reviewer's avatar and username. newInstance puts the
 * ReviewerProfile into the arguments and onCreate reads it back. onCreateView inflates and binds
 * the layout, and onViewCreated fills the views. The profile is used there without a null check,
 * so the fragment must be created through newInstance.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import databinding.AccountBannedBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewerProfile;

public class AccountBannedFragment extends Fragment
{
    private ReviewerProfile reviewerProfile;
    AccountBannedBinding binding;

    public static AccountBannedFragment newInstance(ReviewerProfile reviewerProfile)
    {
        AccountBannedFragment fragment = new AccountBannedFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate; the profile travels as a Serializable.
        args.putSerializable("reviewerProfile", reviewerProfile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(getArguments() != null)
        {
            reviewerProfile = (ReviewerProfile) getArguments().getSerializable("reviewerProfile");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.account_banned, container, false);
        // The binding wraps the inflated root and is used by onViewCreated to reach the avatar and
        // username views.
        binding = AccountBannedBinding.bind(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The avatar path from the profile is appended to a fixed base address, and Picasso loads
        // the image asynchronously into the avatar view.
        Picasso.get().load("https://store.example"+reviewerProfile.getAvatarUrl()).into(binding.avatarImage);
        binding.usernameText.setText(reviewerProfile.getUsername());
    }
}
