#!/bin/sh
# Called by Maven in generate-sources with every AAR the build depends on. Unpacks each AAR's
# classes into target/classes and its res/ into target/aar/NAME, then makes the app's R and the
# R of each library package that uses one in a single run of Debian's aapt, and compiles them.
set -e
out=target
mkdir -p $out/aar $out/classes $out/r
res=""
pkgs=""
for aar in "$@"; do
    case "$aar" in *.aar) ;; *) continue ;; esac
    dir=$out/aar/$(basename "$aar" .aar)
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'res/*' 2>/dev/null || [ $? -eq 11 ]
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d $out/classes
        pkgs="$pkgs $(unzip -p "$dir/classes.jar" | grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' | sed 's#/R\$.*##' | tr / .)"
    fi
    [ -d "$dir/res" ] && res="$res -S $dir/res"
done
# android's R is the framework's; play.core.client's R is committed with the app's sources.
pkgs=$(echo $pkgs | tr ' ' '\n' | sort -u | grep -vxE 'android|com\.google\.android\.play\.core\.client' | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
    -J $out/r -F $out/resources.ap_
javac -nowarn -d $out/classes $(find $out/r -name R.java)
