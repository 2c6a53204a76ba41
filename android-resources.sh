#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): puts the classes of the androidx AARs that Maven copied
# to target/aar onto the class path (target/classes), and runs aapt on the app's manifest and
# resources with the AARs' resources, making the R classes of the app and of each library and the
# resource APK that Robolectric reads.
set -euo pipefail
target=$1
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/r"
res_args=()
packages=com.didi.one.unifylogin.login
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    (cd "$classes" && jar xf "$dir/classes.jar")
    if [ -d "$dir/res" ]; then
        # aapt knows ids as <item type="id"> only
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
        res_args+=(-S "$dir/res")
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
