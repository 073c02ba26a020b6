/*
 * Shows an ad's photos as a full-size pager and a thumbnail strip, and keeps the two in step while
 * the presenter drives the list through view callbacks. configureScreen builds both adapters from
 * copies of one photo list. The add, update, delete and cover callbacks then apply each change to
 * both adapters. Swiping the pager selects the matching thumbnail through one shared listener,
 * which is detached whenever the code moves the pager itself. Adding a photo runs through the
 * permission check, the picker dialog, the gallery or camera, and finally onActivityResult back
 * into the presenter.
 */
package com.telvovik.ipivi.ui.new_ad_preview_photo

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.DataSetObserver
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.base.BaseAppActivity
import com.telvovik.ipivi.data.model.LocalPhotoModel
import com.telvovik.ipivi.di.newadpreview.NewAdPreviewModule
import com.telvovik.ipivi.ui.new_ad.photoSource.PlaceSource as PlacePicture
import com.telvovik.ipivi.ui.new_ad.photoSource.createPlacePickerDialog
import com.telvovik.ipivi.ui.new_ad_preview_photo.adapters.PhotoPagerAdapter
import com.telvovik.ipivi.ui.new_ad_preview_photo.adapters.PhotoPreviewAdapter
import com.telvovik.ipivi.util.PhotoHelper.INSTANCE as PhotoHelper
import com.telvovik.ipivi.util2.CommonUtilsKt.isPermissionGranted
import com.telvovik.ipivi.util2.safeShowInActivity
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.swapix.pl.R
import kotlinx.android.synthetic.main.activity_preview_photo.*
import java.util.Locale

class PreviewPhotoActivity : BaseAppActivity(), PreviewPhotoView {

	@InjectPresenter
	lateinit var mPresenter: NewAdPreviewPresenter

	/**
	 * Both adapters stay null until configureScreen runs, so earlier photo callbacks do nothing
	 * because of the safe calls.
	 */
	private var smallPhotoAdapter: PhotoPreviewAdapter? = null
	private var photoPagerAdapter: PhotoPagerAdapter? = null
	/**
	 * A single instance is kept so the exact same listener can be removed and re-added around
	 * programmatic page changes.
	 */
	private val pageChangeListener = PageChangeListener()
	private var permissionDialog: AlertDialog? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_preview_photo)
		backButton.setOnClickListener { onBackPressed() }
		addPhotoButton.setOnClickListener { checkPermissions() }
		// Passes the photo sent by the caller to the presenter; this is null when the intent has
		// no such extra.
		mPresenter.selectedPhoto = intent?.getParcelableExtra("SELECTED_PHOTO")
	}

	@ProvidePresenter
	fun providePresenter(): NewAdPreviewPresenter =
		AdvertisementPlatformApp.appComponent
			.plusNewAdPreviewSubComponent(NewAdPreviewModule())
			.newAdPreviewPresenter

	/**
	 * Only page selection matters here: it highlights the thumbnail at the same index.
	 */
	private inner class PageChangeListener : ViewPager.OnPageChangeListener {
		override fun onPageScrollStateChanged(state: Int) = Unit
		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
		override fun onPageSelected(position: Int) {
			smallPhotoAdapter?.selectPhoto(position)
		}
	}

	fun showErrorMessage(date: Boolean, message: String) {
		// The dialog's button calls onBackPressed, so every error shown through here closes the
		// screen.
		showDialog(message, false, DialogInterface.OnClickListener { _, _ -> onBackPressed() })
	}

	override fun showError(showDialog: Boolean, message: String) = showErrorMessage(showDialog, message)

	override fun addPhoto(photo: LocalPhotoModel) {
		smallPhotoAdapter?.addPhoto(photo)
		photoPagerAdapter?.addPhoto(photo)
	}

	override fun updatePhoto(photo: LocalPhotoModel, isProgress: Boolean) {
		smallPhotoAdapter?.updatePhoto(photo, if (isProgress) null else PhotoPreviewAdapter.PhotoPayloadType.CHANGE_PROGRESS)
		photoPagerAdapter?.refreshPhoto(photo)
	}

	override fun deletePhoto(photo: LocalPhotoModel, position: Int) {
		smallPhotoAdapter?.removePhoto(photo)
		photoPagerAdapter?.removePhoto(photo)
		// Assigning the adapter again makes the ViewPager rebuild its pages after the removal. A
		// negative position leaves the pager wherever it ends up.
		photoPager.apply {
			adapter = photoPagerAdapter
			if (position >= 0) {
				// Detaching the listener stops the programmatic scroll from firing onPageSelected
				// and selecting the thumbnail a second time.
				removeOnPageChangeListener(pageChangeListener)
				smallPhotoAdapter?.selectPhoto(position)
				setCurrentItem(position, true)
				addOnPageChangeListener(pageChangeListener)
			}
		}
	}

	override fun configureScreen(allPhotos: List<LocalPhotoModel>, position: Int) {
		// Each adapter gets its own copy of allPhotos, so removals in one adapter do not change
		// the other's list or the presenter's.
		smallPhotoAdapter = PhotoPreviewAdapter((ArrayList<LocalPhotoModel?>() + allPhotos) as MutableList<LocalPhotoModel?>, null, object : PhotoPreviewAdapter.PhotoActionListener {
			override fun onAddPhotoClick() = checkPermissions()
			override fun onPhotoClick(photoModel: LocalPhotoModel) {
				// A photo with no path is sent to the presenter as an empty string.
				mPresenter.addPhotoByPath(photoModel.photo ?: "")
			}

			override fun onPhotoPositionSelected(photoModel: LocalPhotoModel, position: Int) {
				// Tapping a thumbnail scrolls the pager without letting the listener echo the
				// selection back to the strip.
				photoPager.removeOnPageChangeListener(pageChangeListener)
				photoPager.setCurrentItem(position, true)
				photoPager.addOnPageChangeListener(pageChangeListener)
			}
		}).also {
			it.ensureAddButton()
		}
		smallPhotoList.adapter = smallPhotoAdapter
		photoPagerAdapter = PhotoPagerAdapter((ArrayList<LocalPhotoModel>() + allPhotos) as MutableList<LocalPhotoModel>, object : PhotoPagerAdapter.OnPagerPhotoActionListener {
			override fun onSetCover(photo: LocalPhotoModel) {
				mPresenter.movePhotoToFront(photo)
			}

			override fun onDeletePhoto(photo: LocalPhotoModel) {
				mPresenter.removePhoto(photo)
			}

		}).also { pa ->
			pa.registerDataSetObserver(object : DataSetObserver() {
				// Switches between the empty and filled states. With 0 photos the large add button
				// shows and the pager hides. With exactly 1 photo, for example right after the
				// first add, thumbnail 0 is also selected.
				override fun onChanged() {
					super.onChanged()
					val count = photoPagerAdapter?.count ?: 0
					if (count > 0) {
						if (count == 1) {
							smallPhotoAdapter?.selectPhoto(0)
						}
						addPhotoButton.visibility = View.GONE
						photoPager.visibility = View.VISIBLE
					} else {
						addPhotoButton.visibility = View.VISIBLE
						photoPager.visibility = View.GONE
					}
				}

			})
		}
		// The listener is attached only after the initial setCurrentItem, so the first scroll does
		// not trigger a selection of its own.
		photoPager.also {
			it.adapter = photoPagerAdapter
			if (position >= 0) {
				smallPhotoAdapter?.selectPhoto(position)
				it.setCurrentItem(position, true)
			}
			it.addOnPageChangeListener(pageChangeListener)
		}
	}

	/**
	 * The cover photo moves to index 0 in both adapters, and then both views are pointed at that
	 * index.
	 */
	override fun setCoverPhoto(photo: LocalPhotoModel) {
		smallPhotoAdapter?.movePhotoToFront(photo)
		photoPagerAdapter?.movePhotoToFront(photo)
		photoPager.apply {
			adapter = photoPagerAdapter
			removeOnPageChangeListener(pageChangeListener)
			smallPhotoAdapter?.selectPhoto(0)
			setCurrentItem(0, true)
			addOnPageChangeListener(pageChangeListener)
		}
	}

	override fun showUpdateError() {
		showErrorMessage(false, getString(R.string.update_ad_error_update_photo))
	}

	/**
	 * The picker dialog is dismissed once the gallery or camera has been launched. Launch failures
	 * come back as messages and go through the closing error dialog.
	 */
	private fun selectPlacePicture(placePicture: PlacePicture) {
		when (placePicture) {
			PlacePicture.TAKE_FROM_GALLERY -> PhotoHelper.openGallery(this, SELECT_PICTURE) {
				showErrorMessage(false, it)
			}
			PlacePicture.TAKE_FROM_CAMERA -> PhotoHelper.openCamera(this, TAKE_PICTURE) {
				showErrorMessage(false, it)
			}
		}
		permissionDialog?.dismiss()
	}

	private fun checkPermissions() {
		// Only API 23 and above grants permissions at runtime. If either storage or camera is
		// missing, both are requested together.
		if (Build.VERSION.SDK_INT >= 23) {
			if (!isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) || !isPermissionGranted(
					this,
					Manifest.permission.CAMERA
				)
			)
				requestPermissions(
					arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
					PERMISSION_REQUEST_CODE
				)
			else
				applyActivityLabel()
		} else {
			applyActivityLabel()
		}
	}

	private fun applyActivityLabel() {
		// The dialog is created once and then reused on every later add request.
		if (permissionDialog == null)
			permissionDialog = createPlacePickerDialog(this, ::selectPlacePicture)
		permissionDialog?.safeShowInActivity(this)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		when (requestCode) {
			PERMISSION_REQUEST_CODE -> {
				// The picker opens only if the result lists exactly storage and then camera,
				// compared without regard to case, and both are granted. Any other outcome,
				// including a cancelled request, shows the closing error dialog.
				if (!(permissions.size == 2 && permissions[0].lowercase(
						Locale.getDefault()
					) == Manifest.permission.READ_EXTERNAL_STORAGE.lowercase(
						Locale.getDefault()
					) && grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[1].lowercase(Locale.getDefault()) == Manifest.permission.CAMERA.lowercase(
						Locale.getDefault()
					) && grantResults[1] == PackageManager.PERMISSION_GRANTED)
				)
					showErrorMessage(false, getString(R.string.new_ad_error_grand_permissions))
				else
					applyActivityLabel()
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Cancelled or failed pickers are ignored.
		if (resultCode != Activity.RESULT_OK) return
		when (requestCode) {
			SELECT_PICTURE -> if (data != null) {
				//data - результат Активити по выбору фото
				data.data?.let { selectedImageUri ->
					val selectedImagePath = PhotoHelper.getPathFromUri(this, selectedImageUri)
					// A gallery pick is resolved from its Uri to a file path and goes to
					// onFileSelected. A camera shot is found by scanning for the last photo and
					// goes to addPhotoByPath instead.
					mPresenter.onFileSelected(selectedImagePath)
				}
			}
			TAKE_PICTURE -> PhotoHelper.scanLastPhoto(this)?.let { selectedPhotoPath ->
				mPresenter.addPhotoByPath(selectedPhotoPath)
			}
		}
	}

	companion object {
		/**
		 * Request codes passed to PhotoHelper and matched again in onActivityResult.
		 */
		const val SELECT_PICTURE = 4
		const val TAKE_PICTURE = 5
		private const val PERMISSION_REQUEST_CODE = 2
	}
}
