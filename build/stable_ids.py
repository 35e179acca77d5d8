#!/usr/bin/env python3
"""Pins the ids of the given R.java for aapt2 link --stable-ids, so that the table aapt2 builds
agrees with it: every entry of R.java (the R.styleable arrays hold the attr ids, and a resource
the app lacks then resolves to nothing). Writes the stable-ids file and a values file that
declares the ids."""
import os, re, sys
import xml.etree.ElementTree as ET

FILE_TYPES = {'layout', 'drawable', 'mipmap', 'anim', 'animator', 'navigation', 'raw', 'xml',
              'color', 'font', 'menu', 'interpolator'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'bool': 'bool',
              'integer': 'integer', 'plurals': 'plurals', 'fraction': 'fraction', 'attr': 'attr'}


def defined(res):
    found = {}
    if not os.path.isdir(res):
        return found
    for folder in os.listdir(res):
        kind = folder.split('-')[0]
        path = os.path.join(res, folder)
        for f in os.listdir(path):
            if kind in FILE_TYPES:
                found[(kind, f.split('.')[0])] = f.split('.')[0]
            elif kind == 'values' and f.endswith('.xml'):
                for el in ET.parse(os.path.join(path, f)).getroot().iter():
                    name = el.get('name')
                    if not name or name.startswith('android:'):
                        continue
                    if el.tag == 'item' and el.get('type'):
                        found[(el.get('type'), name)] = name
                    elif el.tag in VALUE_TAGS:
                        found[(VALUE_TAGS[el.tag], name.replace('.', '_'))] = name
    return found


def main(r_java, res, stable_ids, ids_xml):
    have = defined(res)
    package = kind = None
    out, ids = [], []
    for line in open(r_java, encoding='utf-8'):
        m = re.match(r'\s*package ([\w.]+);', line)
        if m:
            package = m.group(1)
            continue
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if not m or kind == 'styleable':
            continue
        name, value = m.group(1), int(m.group(2)) & 0xffffffff
        if kind == 'id':
            ids.append(f'  <item type="id" name="{name}"/>')
        # Every entry is pinned: one the app lacks then resolves to nothing rather than to a
        # library's resource that took its id.
        real = have.get((kind, name), name)
        out.append(f'{package}:{kind}/{real} = 0x{value:08x}')
    with open(stable_ids, 'w', encoding='utf-8') as f:
        f.write('\n'.join(out) + '\n')
    with open(ids_xml, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.write('\n'.join(ids) + '\n</resources>\n')


if __name__ == '__main__':
    main(*sys.argv[1:5])
