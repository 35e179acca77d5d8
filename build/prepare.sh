#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars;
#  2. stages src/main/java, less the files named in pending.txt, under target/staged-src;
#  3. pins the ids of the given R.java in a generated stable-ids file;
#  4. compiles the app's and the AARs' resources with aapt2 and links them into
#     target/resources.ap_ and R classes.
set -euo pipefail
FRAMEWORK_RES="${1:-/usr/share/android-framework-res/framework-res.apk}"
T=target
mkdir -p "$T/classes" "$T/aar"

# 1. AARs: classes into target/classes, resources compiled for aapt2 and package names kept
packages=()
lib_res=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aar/$name"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'
    done
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$d/res.flata" ] || aapt2 compile --dir "$d/res" -o "$d/res.flata"
    # a later -R overlay wins: the first AAR in order goes last, as the first -S did for aapt 1
    lib_res=(-R "$d/res.flata" "${lib_res[@]}")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$pkg" ] && packages+=("$pkg")
done

# 2. sources: src/main/java less pending.txt
rm -rf "$T/staged-src"; mkdir -p "$T/staged-src"
pending=$(grep -v '^\s*#' pending.txt | sed '/^\s*$/d' || true)
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | while read -r f; do
  if ! grep -qxF "src/main/java/$f" <<<"$pending"; then
    mkdir -p "$T/staged-src/$(dirname "$f")"
    ln -s "$PWD/src/main/java/$f" "$T/staged-src/$f"
  fi
done

# 3. stable ids from the given R.java (what src/main/res defines, the attrs, the ids) and a values
#    file that declares the ids
GEN="$T/generated-res"
rm -rf "$GEN"; mkdir -p "$GEN/res/values"
python3 build/stable_ids.py src/main/java/com/example/gemdungeon/R.java src/main/res \
  "$GEN/stable-ids.txt" "$GEN/res/values/ids.xml"

# 4. aapt2: the AARs' resources, then the generated ones, then the app's, each overlaying the last
R_OUT="$T/generated-sources/r"
rm -rf "$R_OUT"; mkdir -p "$R_OUT"
extra=$(printf '%s\n' "${packages[@]}" com.tornebex.common com.game.bytxone com.bytedance.ad.sdk.ad_mediation_sdk | sort -u | grep -vx com.example.gemdungeon | paste -sd: -)
aapt2 compile --dir "$GEN/res" -o "$GEN/res.flata"
app_res=()
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$GEN/app.flata"
  app_res=(-R "$GEN/app.flata")
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK_RES" --manifest src/main/AndroidManifest.xml \
  --java "$R_OUT" --extra-packages "$extra" --auto-add-overlay --stable-ids "$GEN/stable-ids.txt" \
  --no-version-vectors "${lib_res[@]}" -R "$GEN/res.flata" "${app_res[@]}" "${assets[@]}"
# the given R.java is the app's R
rm -f "$R_OUT/com/example/gemdungeon/R.java" "$R_OUT/com/example/adtesttool/R.java"
