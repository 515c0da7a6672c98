package contract;

import androidx.activity.result.contract.ActivityResultContracts;

/** The recipe form's image picker: the content picker for the MIME type it is launched with, answering the picked Uri or null. */
public final class ImagePickerContract extends ActivityResultContracts.GetContent {
}
