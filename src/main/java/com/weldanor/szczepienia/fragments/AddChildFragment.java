/*
 * A form that collects a new child's name, surname, sex, birth date and optional photo, then saves
 * the child and schedules its vaccine notifications. Every listener, onDateSet and the photo path
 * write into one shared Child, which the save button reads. The photo comes from a document picker
 * or the camera, and both routes end in openDocumentFromContract, which decodes the image,
 * corrects its rotation and stores a reduced encoded copy on the Child. For the camera,
 * getImageUriFromTempFile must fill mImageUri before the capture launches, because the result
 * callback reads that field.
 */
package com.weldanor.szczepienia.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.szczepienia.R;
import com.weldanor.szczepienia.activities.ListOfChildsActivity;
import com.weldanor.szczepienia.model.Child;
import com.weldanor.szczepienia.model.ExternalDB;
import com.weldanor.szczepienia.model.InternalDBHelper;
import com.weldanor.szczepienia.model.Notification;
import com.weldanor.szczepienia.model.Sex;
import com.weldanor.szczepienia.model.VaccineForNotification;
import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AddChildFragment extends BaseFragment implements CalendarDatePickerDialogFragment.OnDateSetListener {

    /**
     * Tag under which the date picker dialog is shown in the activity's fragment manager.
     */
    private final static String FRAG_TAG_DATE_PICKER = "FRAG_TAG_DATE_PICKER";
    /**
     * A new dialog is built on every tap of the birth date button and replaces this reference.
     */
    private CalendarDatePickerDialogFragment calendarDatePickerDialogFragment;
    private Button childBirthDate;
    /**
     * Created fresh in onCreateView; the sex buttons, onDateSet, the photo path and the save
     * handler all read or write this same instance.
     */
    private Child child;
    /**
     * Set by getImageUriFromTempFile before a capture and read by the capture callback; a gallery
     * pick overwrites it with the picked document's URI.
     */
    private Uri mImageUri;
    private RoundedImageView photo;
	/**
	 * Launchers are registered while fields initialise, so registration happens before the
	 * fragment is created, as the result API requires; the true flag marks a gallery pick.
	 */
	private final ActivityResultLauncher<String[]> openImageFromDisc = registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> openDocumentFromContract(uri, true));


	/**
	 * Passes false so openDocumentFromContract keeps the temp-file URI already held in mImageUri.
	 */
	ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
		@Override
		public void onActivityResult(Boolean result) {
			// false when the camera was closed without a picture; the temp file is then empty.
			if (result) openDocumentFromContract(mImageUri, false);
		}
	});

	/**
	 * Any denied permission in the result map shows an explanation dialog; otherwise the capture
	 * starts, and any exception from it is only printed.
	 */
	private final ActivityResultLauncher<String[]> cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), results -> {
		if(results.containsValue(false)){
			FragmentDialogUtil.showPermissionsInfoDialog(getActivity(), getString(R.string.noPermissionsToCameraAndExternalText), null);
		}else{
			try {
				getPhotoFromCamera();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	});

    public static AddChildFragment newInstance(Bundle args) {
        AddChildFragment instance = new AddChildFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called, and that is where the screen logo is
        // swapped in.
        setHasOptionsMenu(true);
    }

	/**
	 * Orientation is read from the EXIF data of the file at imagePath, not from the decoded
	 * bitmap, so the caller passes the copied file. A missing tag defaults to normal, and flip or
	 * transpose values also fall to the default, returning img unchanged.
	 */
	private static Bitmap rotateImageIfRequired(Bitmap img, String imagePath) throws IOException {

		ExifInterface ei = new ExifInterface(imagePath);
		int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL);

		switch (orientation) {

			case ExifInterface.ORIENTATION_ROTATE_90:
				return rotateImage(img, 90);

			case ExifInterface.ORIENTATION_ROTATE_180:
				return rotateImage(img, 180);

			case ExifInterface.ORIENTATION_ROTATE_270:
				return rotateImage(img, 270);

			default:
				return img;
		}
	}

	/**
	 * Recycles the input, so callers must use only the returned bitmap; for example, a 400x300
	 * image rotated by 90 comes back as 300x400.
	 */
	private static Bitmap rotateImage(Bitmap img, int degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
		img.recycle();
		return rotatedImg;
	}

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // This fragment's logo is set here and put back to the default in onPause.
        if(getActivity() != null) {
            ((NavigateActivity) getActivity()).changeLogoFromFragment(R.drawable.dodaj_dziecko_l);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getActivity() != null) {
            ((NavigateActivity) getActivity()).changeLogoFromFragment(R.drawable.dr_widget);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigation icon is shown as a back arrow on phones only.
        if(getActivity() != null) {
            ((NavigateActivity) getActivity()).showNavigationAsArrow(!Utils.isTablet(getActivity()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        child = new Child();
        // Defaults to MALE, so a save without touching the sex buttons records a boy.
        child.setSex(Sex.MALE);
        View v = inflater.inflate(R.layout.add_child_fragment, container, false);
        final ImageButton boyButton = v.findViewById(R.id.boyButton);
        final ImageButton boyDisactiveButton = v.findViewById(R.id.boyDisactiveButton);
        final ImageButton girlButton = v.findViewById(R.id.girlButton);
        final ImageButton girlDisactiveButton = v.findViewById(R.id.girlDisactiveButton);

        // Each sex has an active and an inactive image stacked together; tapping the inactive one
        // of a sex shows its active image and turns the other sex back to inactive.
        boyDisactiveButton.setOnClickListener(view -> {
            boyDisactiveButton.setVisibility(View.INVISIBLE);
            boyButton.setVisibility(View.VISIBLE);
            girlButton.setVisibility(View.INVISIBLE);
            girlDisactiveButton.setVisibility(View.VISIBLE);
            child.setSex(Sex.MALE);
        });

        girlDisactiveButton.setOnClickListener(view -> {
            boyButton.setVisibility(View.INVISIBLE);
            boyDisactiveButton.setVisibility(View.VISIBLE);
            girlButton.setVisibility(View.VISIBLE);
            girlDisactiveButton.setVisibility(View.INVISIBLE);
            child.setSex(Sex.FEMALE);
        });

        childBirthDate = v.findViewById(R.id.childBirthDate);
        // The picker preselects today, and the range passed below ends at today, so a birth date
        // in the future cannot be chosen.
        View.OnClickListener birthDateListener = view -> {
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            Calendar cal = Calendar.getInstance();
            long today = System.currentTimeMillis();
            cal.setTimeInMillis(today);
            MonthAdapter.CalendarDay calDay = new MonthAdapter.CalendarDay(today);
            calendarDatePickerDialogFragment = new CalendarDatePickerDialogFragment()
                    .setOnDateSetListener(AddChildFragment.this)
                    .setPreselectedDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

            calendarDatePickerDialogFragment.setDateRange(null, calDay);

            calendarDatePickerDialogFragment.show(fm, FRAG_TAG_DATE_PICKER);
        };
        childBirthDate.setOnClickListener(birthDateListener);

        final Button saveChildButton = v.findViewById(R.id.saveChildButton);
        final Button cancelChildButton = v.findViewById(R.id.cancelChildButton);
        final EditText childName = v.findViewById(R.id.childName);
        final EditText childSurname = v.findViewById(R.id.childSurname);

        cancelChildButton.setOnClickListener(view -> {
            Fragment listOfChildsFragment = ListOfChildsFragment.newInstance(new Bundle());
            if(getActivity() != null) {
                ((NavigateActivity) getActivity()).navigate(listOfChildsFragment, NavigationLevel.FIRST);
            }
        });

        saveChildButton.setOnClickListener(view -> {
            // Checks run in order, name then birth date; a birth date of 0 counts as not picked,
            // because only onDateSet sets it. The surname is not checked and may be empty.
            if (StringUtils.isEmpty(childName.getText())) {
                FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(getActivity(), getString(R.string.warning),
                        getString(R.string.noChildName), null, Gravity.NO_GRAVITY);
            } else if (child.getDateOfBirth() == 0) {
                FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(getActivity(), getString(R.string.warning),
                        getString(R.string.noBirthDate), null, Gravity.NO_GRAVITY);
            } else {
                child.setChildName(String.valueOf(childName.getText()));
                child.setChildSurname(String.valueOf(childSurname.getText()));
                // The in-memory list and its adapter are updated before the database insert, so
                // the child appears in the list while its id is still unset; the id is set later
                // on this same object.
                ListOfChildsActivity activity = (ListOfChildsActivity) getActivity();
                if(activity != null) {
                    activity.getChildren().add(child);
                    activity.getAdapter().setData(activity.getChildren());
                    activity.getAdapter().notifyDataSetChanged();
                }
                // The row id returned by the insert is narrowed to int and becomes the id that the
                // notifications below refer to.
                long id = InternalDBHelper.getInstance(getActivity()).addChild(child);

                child.setChildId((int) id);

                // Navigation back to the list happens before the dialog is shown and the
                // notifications are written.
                Fragment listOfChildsFragment = ListOfChildsFragment.newInstance(new Bundle());
                if(getActivity() != null) {
                    ((NavigateActivity) getActivity()).navigate(listOfChildsFragment, NavigationLevel.FIRST);
                }

                String notificationText = getString(R.string.childShouldBeVaccined);
                // The age in months comes from the birth date picked in onDateSet; it selects which
                // vaccines are missing or waiting and gives each notification start date.
                int childAgeInMonths = com.weldanor.szczepienia.Utils.childAgeInMonths(child.getDateOfBirth());
                List<String> missingVaccines = ExternalDB.getInstance(getActivity()).getMissingVaccinesNamesForAge(getActivity(), childAgeInMonths);
                // Both missing counts are set on the in-memory child after it has been inserted.
                child.setMissingObligatoryVaccinesCount(missingVaccines.size());
                ((ListOfChildsActivity) getActivity()).createAndShowMissingCountNotification();
                int missingOptionalVaccinesCount = ExternalDB.getInstance(getActivity()).getMissingOptionalVaccinesCountForAge(getActivity(), childAgeInMonths);
                child.setMissingOptionalVaccinesCount(missingOptionalVaccinesCount);
                // The Fill answer opens the missing-vaccines pager with this child passed as a
                // serializable extra; the Later answer has no listener and only closes the dialog.
                DialogInterface.OnClickListener fillChildTracker = (dialogInterface, i) -> {
                    Bundle extras = new Bundle();
                    extras.putSerializable(ListOfChildsActivity.CHILD, child);
                    Fragment missingVaccinesPagerFragment = MissingVaccinesPagerFragment.newInstance(extras);
                    if(activity != null) {
                        activity.navigate(missingVaccinesPagerFragment, NavigationLevel.SECOND);
                    }
                };
                FragmentDialogUtil.showTwoAnswersDialog(getActivity(), getString(R.string.warning), notificationText, getString(R.string.fill),
                        getString(R.string.later), fillChildTracker, null, true);
                // One active notification is written for each waiting vaccine. Its start date
                // comes from the child's age and the vaccine's start month, and the child name is
                // "Name Surname", so an empty surname leaves a trailing space, for example "Ann ".
                List<VaccineForNotification> vaccines = ExternalDB.getInstance(getActivity()).getWaitingVaccinesNamesForAge(getActivity(), childAgeInMonths);
                for(VaccineForNotification vaccine : vaccines){
                    Notification notification = new Notification();
                    notification.setChildName(String.format("%s %s", child.getChildName(), child.getChildSurname()));
                    notification.setChildId(child.getChildId());
                    notification.setVaccineNotificationStartDate(com.weldanor.szczepienia.Utils.vaccineDateByChildMonths(childAgeInMonths, vaccine.getStartMonth()));
                    notification.setVaccineGroupId(vaccine.getVaccineId());
                    notification.setVaccineName(vaccine.getName());
                    notification.setChildSex(child.getSex());
                    notification.setPhotoString(child.getPhotoAsString());
                    notification.setActive(true);
                    InternalDBHelper.getInstance(getActivity()).addNotification(getActivity(), notification);
                }
            }
        });

        photo = v.findViewById(R.id.childPhotoView);

        // The photo view is filled only when the child already carries an encoded photo string.
        if (!StringUtils.isEmpty(child.getPhotoAsString())) {
            photo.setImageBitmap(com.weldanor.szczepienia.Utils.stringToBitmap(child.getPhotoAsString()));
        }

        photo.setOnClickListener(view -> showGetPhotoDialog());

        return v;
    }

    /**
     * Shows a title-less dialog with two buttons, gallery and camera; each closes the dialog after
     * starting its action.
     */
    private void showGetPhotoDialog() {
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.photo_for_child_dialog);
        final ImageButton chooseFromGallery = dialog.findViewById(R.id.chooseFromGalleryButton);
        final ImageButton takePhoto = dialog.findViewById(R.id.takePhotoButton);

        chooseFromGallery.setOnClickListener(view -> {
            // A VACCINE_ID extra on the activity intent is removed before the gallery opens.
            if (requireActivity().getIntent() != null && requireActivity().getIntent().getExtras() != null && requireActivity().getIntent().getExtras().containsKey("VACCINE_ID")) {
                requireActivity().getIntent().removeExtra("VACCINE_ID");
            }
            getPhotoFromGallery();
            dialog.dismiss();
        });

        takePhoto.setOnClickListener(view -> {
            takePhoto();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void getPhotoFromGallery() {
        getPhotoFromGalery();
    }

    /**
     * Requires a front or back camera. From Android M the capture continues in the permission
     * callback; on older versions it starts directly.
     */
    private void takePhoto() {
        if (isDeviceSupportCamera(requireContext().getPackageManager())) {
            if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.M)) {
                String[] permissions = {Manifest.permission.CAMERA};
                cameraPermissionLauncher.launch(permissions);
            } else {
                getPhotoFromCamera();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_camera), Toast.LENGTH_SHORT).show();
        }
    }

    private void getPhotoFromGalery() {
        try {
			// Only image MIME types are offered; a failure to open the picker is logged and
			// reported, and nothing else changes.
			openImageFromDisc.launch(new String[]{"image/*"});
        } catch (Exception e) {
            Log.e("TAG", " choose file error " + e);
            SentryUtils.logSentryDefaultError(getActivity(), e, "Pliki", "Błąd otwierania menagera plików");
        }
    }

    /**
     * Null means the picker was cancelled, and nothing changes. A gallery URI is first saved into
     * mImageUri; a camera URI is already there.
     */
    private void openDocumentFromContract(Uri data, boolean gallery) {
        if (data != null) {
            try {
                if(gallery){
                    mImageUri = data;
                }
                Log.d("AUTHORITY", "file auth is " + data.getAuthority());
                Log.d("URI_PHOTO", data.toString());

                // The image is copied into the app file "aaa", which every pick overwrites, so
                // that ExifInterface can read it from a path. A copy failure is only logged, and
                // decoding goes on with whatever the file holds.
                File myFile = new File(getActivity().getFilesDir(), "aaa");
                try {
                    InputStream inputStream = getActivity().getContentResolver().openInputStream(data);
                    FileOutputStream output = SentryFileOutputStream.Factory.create(new FileOutputStream(myFile), myFile);//Your destination

                    // Data moves in 1 MB chunks until read returns -1 at end of stream.
                    final int bufferSize = 1024 * 1024;//allocate the 1MB buffer to read efficiently
                    int read;
                    byte[] buffer = new byte[bufferSize];

                    while ((read = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }

                    Log.e("File Size", "Size " + myFile.length());
                    inputStream.close();
                    output.close();

                    Log.e("File Path", "Path " + myFile.getPath());
                    Log.e("File Size", "Size " + myFile.length());
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage());
                }
                Log.e("TAG", " myFile is " + myFile.getAbsolutePath());
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                // Decodes one pixel out of every 8 along each side; a 4000x3000 photo becomes
                // 500x375.
                decodeOptions.inSampleSize = 8;
                // Fix rotation
                Bitmap photoBitmap;
                // The URI is opened a second time because the copy loop used up the first stream.
                try (InputStream photoStream = getActivity().getContentResolver().openInputStream(data)) {
                    photoBitmap = rotateImageIfRequired(BitmapFactory.decodeStream(photoStream, null, decodeOptions), myFile.getAbsolutePath());
                }

                // Only a reduced copy, scaled to fit within 300x300, is encoded into the string
                // stored on the child and its notifications; the bitmap decoded at an eighth of
                // each side is shown in the view.
                Bitmap resizedImage = com.weldanor.szczepienia.Utils.resizeBitmap(photoBitmap, 300, 300);//make it smaller to be acceptable


                String photoString = com.weldanor.szczepienia.Utils.bitmapToString(resizedImage);
                child.setPhotoAsString(photoString);
                // The view shows the rotated, sampled bitmap, not the 300x300-bounded copy.
                photo.setImageBitmap(photoBitmap);
            } catch (Exception e) {
                e.printStackTrace();
                final Map<String, String> additionalData = new HashMap<>();
                additionalData.put("url", data.getPath());
                SentryUtils.logSentryDefaultError(getActivity(), e, "Dokumenty", "Błąd przy wyborze pliku", additionalData);
            }
        }
    }

    /**
     * The URI must exist before launch, because the capture writes into it and the result callback
     * reads mImageUri.
     */
    private void getPhotoFromCamera() {
		getImageUriFromTempFile();
		takePictureLauncher.launch(mImageUri);
    }

    private void getImageUriFromTempFile() {
        File photoFile = null;
        try {
            // The suffix is used exactly as given, with no dot, so names look like picture123jpg
            // in the internal files directory.
            photoFile = File.createTempFile("picture", "jpg", requireActivity().getFilesDir());
        } catch (Exception e) {
            Log.v("TTT", "Can't create file to take picture!");
            Toast.makeText(getActivity(), getString(R.string.checkSDCard), Toast.LENGTH_SHORT).show();
        }
		// The authority is the package name plus ".provider"; getUriForFile throws if no
		// FileProvider is declared under that authority.
		String authority = String.format("%s.provider", requireActivity().getPackageName());
        mImageUri = FileProvider.getUriForFile(requireContext(), authority, photoFile);
    }

    private boolean isDeviceSupportCamera(PackageManager packageManager) {
        // True when the device has a front or a back camera.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        // Only year, month and day are set, so the current time of day stays in the stored
        // milliseconds; monthOfYear is zero-based, as in Calendar.
        Calendar cal = Calendar.getInstance();
        cal.set(year, monthOfYear, dayOfMonth);
        Date date = cal.getTime();
        // For example, year 2021, month 2 and day 5 are shown as "05-03-2021".
        String dateFormat = "dd-MM-yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        String text = formatter.format(date);
        childBirthDate.setText(text);
        child.setDateOfBirth(cal.getTimeInMillis());
    }
}
